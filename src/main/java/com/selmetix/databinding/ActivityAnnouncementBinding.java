/*
 * Binds the announcement layout: a ConstraintLayout root holding one required TextView,
 * txtvResult. The inflate methods create the view tree and then call bind. bind finds the child by
 * id and throws an error naming the id if the child is missing.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtvResult;

  private ActivityAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtvResult) {
    this.rootView = rootView;
    this.txtvResult = txtvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards if asked, so a parent is
    // required when attachToParent is true; otherwise parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.txtv_result;
      TextView txtvResult = ViewBindings.findChildViewById(rootView, id);
      if (txtvResult == null) {
        break missingId;
      }

      // This cast is unchecked; a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityAnnouncementBinding((ConstraintLayout) rootView, txtvResult);
    }
    // Reports the id the block stopped on; here that can only be txtv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
