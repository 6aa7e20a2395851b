/*
 * Wraps activity_view_auto_ticket, whose binding exposes no child views, only the ConstraintLayout
 * root. inflate builds the tree, and bind just checks the root for null and casts it.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

public final class ActivityViewAutoTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityViewAutoTicketBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAutoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAutoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_auto_ticket, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAutoTicketBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so the only failure reported here is a null root. A
    // non-null root of another type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityViewAutoTicketBinding((ConstraintLayout) rootView);
  }
}
