/*
 * Binds activity_user_account to typed fields for its account menu list and exit image button.
 * inflate creates the view tree and passes it to bind, which finds both children by ID and fails
 * at once if either is absent. getRoot returns the ConstraintLayout root.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityUserAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView accountMenu;

  @NonNull
  public final ImageButton btnExit;

  private ActivityUserAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView accountMenu, @NonNull ImageButton btnExit) {
    this.rootView = rootView;
    this.accountMenu = accountMenu;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, accountMenu then btnExit, and a break leaves id on the view
    // that was not found. For example, if only btn_exit is missing, id equals R.id.btn_exit and
    // the message names that resource.
    missingId: {
      id = R.id.account_menu;
      ListView accountMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountMenu == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      return new ActivityUserAccountBinding((ConstraintLayout) rootView, accountMenu, btnExit);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message points
    // straight at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
