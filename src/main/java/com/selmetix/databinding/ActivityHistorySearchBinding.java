/*
 * Binds activity_history_search to typed fields: one button, one scroll view, two edit texts and a
 * result text view under a ConstraintLayout root. Each inflate overload inflates the layout and
 * passes its root to bind. bind looks the five children up by id in a fixed order and either
 * builds the binding or throws for the first one it cannot find.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityHistorySearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnSummit;

  public final ScrollView scrollView1;

  public final EditText txtDate;

  public final EditText txtNum;

  public final TextView txtvResult;

  private ActivityHistorySearchBinding(ConstraintLayout rootView, Button btnSummit,
      ScrollView scrollView1, EditText txtDate, EditText txtNum, TextView txtvResult) {
    this.rootView = rootView;
    this.btnSummit = btnSummit;
    this.scrollView1 = scrollView1;
    this.txtDate = txtDate;
    this.txtNum = txtNum;
    this.txtvResult = txtvResult;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHistorySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHistorySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; attachment is done separately below so that root stays the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.activity_history_search, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHistorySearchBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if txt_date and txt_num were both absent, id
      // still holds txt_date when the break runs, so only txt_date appears in the message.
      id = R.id.btn_summit;
      Button btnSummit = ViewBindings.findChildViewById(rootView, id);
      if (btnSummit == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      EditText txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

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

      return new ActivityHistorySearchBinding((ConstraintLayout) rootView, btnSummit, scrollView1,
          txtDate, txtNum, txtvResult);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
