package com.selmetix.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

/**
 * The type Keyboard binding.
 * <p>
 * A view Binding object can be used to directly reference the managed views within a layout. To avoid using a find ViewById();
 * </p>
 */
public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final KeyboardView rootView;

  @NonNull
  public final KeyboardView keyboard;

  private KeyboardBinding(@NonNull KeyboardView rootView, @NonNull KeyboardView keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public KeyboardView getRoot() {
    return rootView;
  }

  /**
   * Inflate keyboard binding.
   *
   * @param inflater the inflater
   * @return the keyboard binding
   */
  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate keyboard binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent   the attach to parent
   * @return the keyboard binding
   */
  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when asked, added by the addView below. The result is
    // then always the inflated keyboard view, never the parent.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind keyboard binding.
   *
   * @param rootView the root view
   * @return the keyboard binding
   */
  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root still reaches this check
    // and fails with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the keyboard itself, so one view fills both the root and the keyboard
    // field. A root of any other type fails this cast with ClassCastException.
    KeyboardView keyboard = (KeyboardView) rootView;

    return new KeyboardBinding((KeyboardView) rootView, keyboard);
  }
}
