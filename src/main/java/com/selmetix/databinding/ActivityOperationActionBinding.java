/*
 * Binds activity_operation_action, a ConstraintLayout with two buttons, a ListView, a
 * LinearLayout, a ScrollView, three EditTexts and a result TextView. inflate creates the layout
 * and passes its root to bind. bind finds the nine children by id in a fixed order and throws
 * NullPointerException naming the first that is absent, so a returned binding always has every
 * field set.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityOperationActionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to ConstraintLayout in bind happens only after all nine lookups
   * succeed.
   */
  private final ConstraintLayout rootView;

  public final Button btnOrder;

  public final Button btnSummit;

  public final ListView listvTicket;

  /**
   * Each field is found by searching the whole tree under the root, so txtName and the others are
   * located whatever container they sit in.
   */
  public final LinearLayout llOperationForm;

  public final ScrollView svOperation;

  public final EditText txtEditOrder;

  public final EditText txtName;

  public final EditText txtNum;

  public final TextView txtvResult;

  /**
   * Private; only bind constructs it, passing the views in field order.
   */
  private ActivityOperationActionBinding(ConstraintLayout rootView, Button btnOrder,
      Button btnSummit, ListView listvTicket, LinearLayout llOperationForm, ScrollView svOperation,
      EditText txtEditOrder, EditText txtName, EditText txtNum, TextView txtvResult) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnSummit = btnSummit;
    this.listvTicket = listvTicket;
    this.llOperationForm = llOperationForm;
    this.svOperation = svOperation;
    this.txtEditOrder = txtEditOrder;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtvResult = txtvResult;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOperationActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOperationActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment stays false here so the inflated root is returned and given to bind.
    View root = inflater.inflate(R.layout.activity_operation_action, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOperationActionBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides the error: if btn_order exists but btn_summit and
      // txt_num do not, id holds btn_summit at the break.
      id = R.id.btn_order;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_summit;
      Button btnSummit = ViewBindings.findChildViewById(rootView, id);
      if (btnSummit == null) {
        break missingId;
      }

      id = R.id.listv_ticket;
      ListView listvTicket = ViewBindings.findChildViewById(rootView, id);
      if (listvTicket == null) {
        break missingId;
      }

      id = R.id.ll_operation_form;
      LinearLayout llOperationForm = ViewBindings.findChildViewById(rootView, id);
      if (llOperationForm == null) {
        break missingId;
      }

      id = R.id.sv_operation;
      ScrollView svOperation = ViewBindings.findChildViewById(rootView, id);
      if (svOperation == null) {
        break missingId;
      }

      id = R.id.txt_edit_order;
      EditText txtEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtEditOrder == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // txt_num, txtv_result and btn_summit share their id names with the history search layout,
      // so they resolve to the same R.id constants.
      id = R.id.txt_num;
      EditText txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtv_result;
      TextView txtvResult = ViewBindings.findChildViewById(rootView, id);
      if (txtvResult == null) {
        break missingId;
      }

      return new ActivityOperationActionBinding((ConstraintLayout) rootView, btnOrder, btnSummit,
          listvTicket, llOperationForm, svOperation, txtEditOrder, txtName, txtNum, txtvResult);
    }
    // Reached only by a break; the id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
