/*
 * Binds activity_menu_laos, a ConstraintLayout with seven ImageView buttons and eight TextViews,
 * to public fields. Compared with ActivityMenuBinding it has no btn_exit, btn_operation,
 * btn_youtube, tv_credit_limit, tv_user or tv_youtube. It adds a TextView id matching each of the
 * seven button ids. Inflation goes through bind, which checks the fifteen ids in order and throws
 * NullPointerException naming the first one missing.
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

public final class ActivityMenuLaosBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout only after all child
   * lookups pass.
   */
  private final ConstraintLayout rootView;

  /**
   * Ids such as btn_announcement are the same R.id constants that ActivityMenuBinding uses, so a
   * comparison against R.id.btn_help matches in either layout.
   */
  public final ImageView btnAnnouncement;

  public final ImageView btnHelp;

  public final ImageView btnHistory;

  public final ImageView btnOrder;

  public final ImageView btnResult;

  public final ImageView btnSetting;

  public final ImageView btnWinlose;

  /**
   * Each tv field pairs by name with a btn field above; tvTitleAnnouncement is the one TextView
   * without a matching button.
   */
  public final TextView tvAnnouncement;

  public final TextView tvHelp;

  public final TextView tvHistory;

  public final TextView tvOrder;

  public final TextView tvResult;

  public final TextView tvSetting;

  public final TextView tvTitleAnnouncement;

  public final TextView tvWinlose;

  /**
   * Private; bind is the only caller and passes fifteen views, already checked for null, in
   * declaration order.
   */
  private ActivityMenuLaosBinding(ConstraintLayout rootView, ImageView btnAnnouncement,
      ImageView btnHelp, ImageView btnHistory, ImageView btnOrder, ImageView btnResult,
      ImageView btnSetting, ImageView btnWinlose, TextView tvAnnouncement, TextView tvHelp,
      TextView tvHistory, TextView tvOrder, TextView tvResult, TextView tvSetting,
      TextView tvTitleAnnouncement, TextView tvWinlose) {
    this.rootView = rootView;
    this.btnAnnouncement = btnAnnouncement;
    this.btnHelp = btnHelp;
    this.btnHistory = btnHistory;
    this.btnOrder = btnOrder;
    this.btnResult = btnResult;
    this.btnSetting = btnSetting;
    this.btnWinlose = btnWinlose;
    this.tvAnnouncement = tvAnnouncement;
    this.tvHelp = tvHelp;
    this.tvHistory = tvHistory;
    this.tvOrder = tvOrder;
    this.tvResult = tvResult;
    this.tvSetting = tvSetting;
    this.tvTitleAnnouncement = tvTitleAnnouncement;
    this.tvWinlose = tvWinlose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMenuLaosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMenuLaosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is false in this call so that the return value is the inflated root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_menu_laos, parent, false);
    // Requires a non-null parent; the one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMenuLaosBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups stop at the first missing id: with btn_help and tv_help both absent, id is left at
      // btn_help and only that name is reported.
      id = R.id.btn_announcement;
      ImageView btnAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncement == null) {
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

      // The TextView lookups start here, after all seven ImageViews were found.
      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title_announcement;
      TextView tvTitleAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_winlose;
      TextView tvWinlose = ViewBindings.findChildViewById(rootView, id);
      if (tvWinlose == null) {
        break missingId;
      }

      return new ActivityMenuLaosBinding((ConstraintLayout) rootView, btnAnnouncement, btnHelp,
          btnHistory, btnOrder, btnResult, btnSetting, btnWinlose, tvAnnouncement, tvHelp,
          tvHistory, tvOrder, tvResult, tvSetting, tvTitleAnnouncement, tvWinlose);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
