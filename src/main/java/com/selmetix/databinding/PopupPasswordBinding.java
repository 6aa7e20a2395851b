package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

/**
 * The type Popup password binding.
 * <p>
 * A view Binding object can be used to directly reference the managed views within a layout. To avoid using a find ViewById();
 * </p>
 */
public final class PopupPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitPswd;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EditText txtPassword;

  private PopupPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmitPswd,
      @NonNull LinearLayout linearLayout1, @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.btnSubmitPswd = btnSubmitPswd;
    this.linearLayout1 = linearLayout1;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate popup password binding.
   *
   * @param inflater the inflater
   * @return the popup password binding
   */
  @NonNull
  public static PopupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate popup password binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent   the attach to parent
   * @return the popup password binding
   */
  @NonNull
  public static PopupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when asked, added by the addView below. The result is
    // then always the popup's root, never the parent.
    View root = inflater.inflate(R.layout.popup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind popup password binding.
   *
   * @param rootView the root view
   * @return the popup password binding
   */
  @NonNull
  public static PopupPasswordBinding bind(@NonNull View rootView) {
    // The id of each required child is stored before its lookup. A break leaves id naming the
    // first view that was not found, and that name goes into the exception message.
    int id;
    missingId:
    {
      // The lookups run in order: btn_submit_pswd, linearLayout1, then txt_password. Adding a
      // field means adding its lookup and break here, before the constructor call.
      id = R.id.btn_submit_pswd;
      Button btnSubmitPswd = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPswd == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.txt_password;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // This is reached only when all three children were found. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new PopupPasswordBinding((RelativeLayout) rootView, btnSubmitPswd, linearLayout1,
          txtPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
