package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

/**
 * The type Preview binding.
 * <p>
 * A view Binding object can be used to directly reference the managed views within a layout. To avoid using a findViewById();
 * </p>
 */
public final class PreviewBinding implements ViewBinding {
  /**
   * The layout is a single TextView with no children, so the binding holds only its root.
   */
  @NonNull
  private final TextView rootView;

  private PreviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate preview binding.
   *
   * @param inflater the inflater
   * @return the preview binding
   */
  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate preview binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent   the attach to parent
   * @return the preview binding
   */
  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when asked, added by the addView below. The result is
    // then always the TextView.
    View root = inflater.inflate(R.layout.preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind preview binding.
   *
   * @param rootView the root view
   * @return the preview binding
   */
  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root still reaches this
    // check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    return new PreviewBinding((TextView) rootView);
  }
}
