package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

/**
 * The type Popup option binding.
 * <p>
 * A view Binding object can be used to directly reference the managed views within a layout. To avoid using a find ViewById();
 * </p>
 */
public final class PopupOptionBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listvOption;

  private PopupOptionBinding(@NonNull ListView rootView, @NonNull ListView listvOption) {
    this.rootView = rootView;
    this.listvOption = listvOption;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  /**
   * Inflate popup option binding.
   *
   * @param inflater the inflater
   * @return the popup option binding
   */
  @NonNull
  public static PopupOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate popup option binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent   the attach to parent
   * @return the popup option binding
   */
  @NonNull
  public static PopupOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when asked, added by the addView below. The result is
    // then always the inflated ListView, never the parent.
    View root = inflater.inflate(R.layout.popup_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind popup option binding.
   *
   * @param rootView the root view
   * @return the popup option binding
   */
  @NonNull
  public static PopupOptionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root still reaches this
    // check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the option list itself, so one view fills both the root and
    // listvOption. A root that is not a ListView fails this cast.
    ListView listvOption = (ListView) rootView;

    return new PopupOptionBinding((ListView) rootView, listvOption);
  }
}
