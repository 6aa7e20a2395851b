package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

/**
 * The type Popup print sms binding.
 * <p>
 * A view Binding object can be used to directly reference the managed views within a layout. To avoid using a find ViewById();
 * </p>
 */
public final class PopupPrintSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSms;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EditText txtMobileNo;

  private PopupPrintSmsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPrint,
      @NonNull Button btnSms, @NonNull ImageView imgContact, @NonNull LinearLayout linearLayout1,
      @NonNull EditText txtMobileNo) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnSms = btnSms;
    this.imgContact = imgContact;
    this.linearLayout1 = linearLayout1;
    this.txtMobileNo = txtMobileNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate popup print sms binding.
   *
   * @param inflater the inflater
   * @return the popup print sms binding
   */
  @NonNull
  public static PopupPrintSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate popup print sms binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent   the attach to parent
   * @return the popup print sms binding
   */
  @NonNull
  public static PopupPrintSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when asked, added by the addView below. The result is
    // then always the popup's root, never the parent.
    View root = inflater.inflate(R.layout.popup_print_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind popup print sms binding.
   *
   * @param rootView the root view
   * @return the popup print sms binding
   */
  @NonNull
  public static PopupPrintSmsBinding bind(@NonNull View rootView) {
    // The id of each required child is stored before its lookup. A break leaves id naming the
    // first view that was not found, and that name goes into the exception message.
    int id;
    missingId:
    {
      // The lookups run in order: btn_print, btn_sms, img_contact, linearLayout1, then
      // txt_mobile_no. If several are missing, only the first in this order is reported.
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      Button btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.img_contact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.txt_mobile_no;
      EditText txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      // This is reached only when all five children were found. The root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new PopupPrintSmsBinding((RelativeLayout) rootView, btnPrint, btnSms, imgContact,
          linearLayout1, txtMobileNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
