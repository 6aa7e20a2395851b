/*
 * Binds the activity_result_list layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind finds the print button, send button and result list
 * by ID under the root, and the private constructor stores them with the root. Callers reach the
 * children through the public final fields and the whole tree through getRoot.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ListView listResult;

  private ActivityResultListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrint,
      @NonNull Button btnSend, @NonNull ListView listResult) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnSend = btnSend;
    this.listResult = listResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attachment happens once below
    // and only when asked. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so the first missing view breaks out with id
    // still naming it. The code after the block then turns that ID into a resource name for the
    // exception.
    missingId: {
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.list_result;
      ListView listResult = ViewBindings.findChildViewById(rootView, id);
      if (listResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityResultListBinding((ConstraintLayout) rootView, btnPrint, btnSend,
          listResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
