/*
 * Holds the activity_list_item layout, made of one TextView that is both the root and txtvItem.
 * The inflate overloads inflate it and call bind, whose only check is for null before it casts the
 * root to TextView.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

public final class ActivityListItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView txtvItem;

  private ActivityListItemBinding(TextView rootView, TextView txtvItem) {
    this.rootView = rootView;
    this.txtvItem = txtvItem;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ActivityListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_item, parent, false);
    // With attachToParent true a non-null parent is required, because addView is called on it; the
    // one-argument inflate avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityListItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtvItem = (TextView) rootView;

    return new ActivityListItemBinding((TextView) rootView, txtvItem);
  }
}
