/*
 * Binds the password change screen: a ConstraintLayout root with a submit button and three
 * EditTexts for the confirm, new and old passwords. inflate creates the view tree and passes it to
 * bind. bind looks up the four children in a fixed order and builds the binding only when all four
 * are found; otherwise it throws naming the first id that failed.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePwd;

  @NonNull
  public final EditText txtConfirmPwd;

  @NonNull
  public final EditText txtNewPwd;

  @NonNull
  public final EditText txtOldPwd;

  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChangePwd,
      @NonNull EditText txtConfirmPwd, @NonNull EditText txtNewPwd, @NonNull EditText txtOldPwd) {
    this.rootView = rootView;
    this.btnChangePwd = btnChangePwd;
    this.txtConfirmPwd = txtConfirmPwd;
    this.txtNewPwd = txtNewPwd;
    this.txtOldPwd = txtOldPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id is updated before each lookup, so when the block exits it holds the failing id. For
    // example, if btn_change_pwd and txt_confirm_pwd are found but txt_new_pwd is not, the error
    // names txt_new_pwd and txt_old_pwd is never searched.
    missingId: {
      id = R.id.btn_change_pwd;
      Button btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.txt_confirm_pwd;
      EditText txtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.txt_new_pwd;
      EditText txtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPwd == null) {
        break missingId;
      }

      id = R.id.txt_old_pwd;
      EditText txtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd == null) {
        break missingId;
      }

      // Reached only when all four views are found. The root cast is unchecked and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityChangePwdBinding((ConstraintLayout) rootView, btnChangePwd, txtConfirmPwd,
          txtNewPwd, txtOldPwd);
    }
    // Only the first missing id appears in the message, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
