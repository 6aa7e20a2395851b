/*
 * Binds activity_menu, a ConstraintLayout holding ten ImageView buttons and four TextViews, to
 * public final fields. Both inflate overloads inflate the layout and call bind. bind resolves the
 * fourteen ids one after another, stops at the first that is not found, and throws
 * NullPointerException with its resource name. The root is cast to ConstraintLayout and the
 * binding built only when every lookup succeeds, so callers get either every field non-null or no
 * binding at all.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts it to ConstraintLayout, so the layout's
   * root element must be of that type.
   */
  private final ConstraintLayout rootView;

  /**
   * The ImageView fields are set once in the constructor and never reassigned; the binding only
   * holds references and adds no listeners itself.
   */
  public final ImageView btnAnnouncement;

  public final ImageView btnExit;

  public final ImageView btnHelp;

  public final ImageView btnHistory;

  public final ImageView btnOperation;

  public final ImageView btnOrder;

  public final ImageView btnResult;

  public final ImageView btnSetting;

  public final ImageView btnWinlose;

  public final ImageView btnYoutube;

  /**
   * The four TextView fields follow the ImageViews both here and in the lookup order inside bind.
   */
  public final TextView tvCreditLimit;

  public final TextView tvTitleAnnouncement;

  public final TextView tvUser;

  public final TextView tvYoutube;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityMenuBinding(ConstraintLayout rootView, ImageView btnAnnouncement,
      ImageView btnExit, ImageView btnHelp, ImageView btnHistory, ImageView btnOperation,
      ImageView btnOrder, ImageView btnResult, ImageView btnSetting, ImageView btnWinlose,
      ImageView btnYoutube, TextView tvCreditLimit, TextView tvTitleAnnouncement, TextView tvUser,
      TextView tvYoutube) {
    this.rootView = rootView;
    this.btnAnnouncement = btnAnnouncement;
    this.btnExit = btnExit;
    this.btnHelp = btnHelp;
    this.btnHistory = btnHistory;
    this.btnOperation = btnOperation;
    this.btnOrder = btnOrder;
    this.btnResult = btnResult;
    this.btnSetting = btnSetting;
    this.btnWinlose = btnWinlose;
    this.btnYoutube = btnYoutube;
    this.tvCreditLimit = tvCreditLimit;
    this.tvTitleAnnouncement = tvTitleAnnouncement;
    this.tvUser = tvUser;
    this.tvYoutube = tvYoutube;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, even
    // though attachment is left to the next step.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The block runs in field order, so a missing btn_announcement is reported even if later ids
      // are also missing, because the break leaves id at its current value.
      id = R.id.btn_announcement;
      ImageView btnAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncement == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_operation;
      ImageView btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.btn_order;
      ImageView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_result;
      ImageView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_winlose;
      ImageView btnWinlose = ViewBindings.findChildViewById(rootView, id);
      if (btnWinlose == null) {
        break missingId;
      }

      id = R.id.btn_youtube;
      ImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.tv_credit_limit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tv_title_announcement;
      TextView tvTitleAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      // Every local is known non-null at this point, because each was checked before the next id
      // was tried.
      return new ActivityMenuBinding((ConstraintLayout) rootView, btnAnnouncement, btnExit, btnHelp,
          btnHistory, btnOperation, btnOrder, btnResult, btnSetting, btnWinlose, btnYoutube,
          tvCreditLimit, tvTitleAnnouncement, tvUser, tvYoutube);
    }
    // Runs only after a break, with id holding the failed lookup; for example, a layout that lacks
    // tv_user but nothing earlier produces a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
