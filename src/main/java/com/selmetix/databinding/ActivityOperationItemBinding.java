/*
 * Binds activity_operation_item, whose root is one TextView exposed both through getRoot and as
 * txtvItem. Inflation always goes through bind, which throws NullPointerException for a null root
 * and otherwise casts it.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

public final class ActivityOperationItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView txtvItem;

  private ActivityOperationItemBinding(TextView rootView, TextView txtvItem) {
    this.rootView = rootView;
    this.txtvItem = txtvItem;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ActivityOperationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOperationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent, even with attachment off, lets the root's layout params be generated for
    // that parent's type.
    View root = inflater.inflate(R.layout.activity_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOperationItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtvItem = (TextView) rootView;

    return new ActivityOperationItemBinding((TextView) rootView, txtvItem);
  }
}
