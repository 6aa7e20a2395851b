/*
 * Wraps the activity_history_item layout, whose root view is itself the single TextView, so
 * getRoot and txtvItem return the same object. Both inflate overloads end in bind, which only
 * rejects null and then casts the root; a root of another view type would end in a
 * ClassCastException.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

public final class ActivityHistoryItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView txtvItem;

  private ActivityHistoryItemBinding(TextView rootView, TextView txtvItem) {
    this.rootView = rootView;
    this.txtvItem = txtvItem;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ActivityHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater call never attaches, so it returns the inflated root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHistoryItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtvItem = (TextView) rootView;

    return new ActivityHistoryItemBinding((TextView) rootView, txtvItem);
  }
}
