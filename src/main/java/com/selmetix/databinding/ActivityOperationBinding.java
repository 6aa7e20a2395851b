/*
 * Binds activity_operation, a ConstraintLayout whose only required child is the ListView
 * listvLabel. inflate builds the layout and hands it to bind. bind searches below the root for
 * listv_label and returns the binding, or throws NullPointerException naming that id when it is
 * absent.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityOperationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ListView listvLabel;

  private ActivityOperationBinding(ConstraintLayout rootView, ListView listvLabel) {
    this.rootView = rootView;
    this.listvLabel = listvLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOperationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOperationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOperationBinding bind(View rootView) {
    // Leaves the block with the id of the required view when it is not found.
    int id;
    missingId: {
      id = R.id.listv_label;
      // findChildViewById searches below the root, so a root that itself carried this id would not
      // count as found.
      ListView listvLabel = ViewBindings.findChildViewById(rootView, id);
      if (listvLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after the lookup succeeds, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityOperationBinding((ConstraintLayout) rootView, listvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
