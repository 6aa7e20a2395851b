/*
 * Binds activity_winlose to typed fields: a submit button, two date inputs, a scroll view and a
 * results text view. inflate creates the tree from the layout and passes it to bind. bind resolves
 * all five children by ID in a fixed order before the private constructor stores them with the
 * root. Any absent child aborts the whole binding, so a caller never holds a partly filled
 * instance.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityWinloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSummit;

  @NonNull
  public final ScrollView svResult;

  @NonNull
  public final EditText txtFromDate;

  @NonNull
  public final EditText txtToDate;

  @NonNull
  public final TextView txtvResult;

  private ActivityWinloseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSummit,
      @NonNull ScrollView svResult, @NonNull EditText txtFromDate, @NonNull EditText txtToDate,
      @NonNull TextView txtvResult) {
    this.rootView = rootView;
    this.btnSummit = btnSummit;
    this.svResult = svResult;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
    this.txtvResult = txtvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWinloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; a given parent only supplies layout params, and
    // addView below does the single attachment.
    View root = inflater.inflate(R.layout.activity_winlose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found. If txt_to_date were missing, the first two lookups would succeed, id would hold
    // R.id.txt_to_date and the exception would name it.
    missingId: {
      id = R.id.btn_summit;
      Button btnSummit = ViewBindings.findChildViewById(rootView, id);
      if (btnSummit == null) {
        break missingId;
      }

      id = R.id.sv_result;
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      EditText txtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      EditText txtToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      id = R.id.txtv_result;
      TextView txtvResult = ViewBindings.findChildViewById(rootView, id);
      if (txtvResult == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityWinloseBinding((ConstraintLayout) rootView, btnSummit, svResult, txtFromDate,
          txtToDate, txtvResult);
    }
    // This line is reached only through a break, so id always holds the failing ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
