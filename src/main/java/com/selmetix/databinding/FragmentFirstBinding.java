/*
 * Connects the fragment_first layout to typed references so callers can reach its views without
 * repeated lookups. Callers start from either inflate overload, which inflates the layout and
 * hands the root to bind. bind looks up every required child by id in a fixed order. It then
 * either builds an instance through the private constructor or throws, naming the first id it
 * could not find. The resulting object holds only final references, so it keeps no state beyond
 * the views found at bind time, and getRoot returns the layout root.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

/**
 * Holds one Button, 28 TextViews and 18 TableLayouts from the layout, alongside its
 * ConstraintLayout root. The only constructor is private, and bind calls it only after every
 * lookup has succeeded. So each public field is non-null for the whole life of an instance.
 */
public final class FragmentFirstBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  /**
   * The result text views come in seven lettered groups of four (Date, First, Second and Third),
   * and each group is looked up and assigned in the same order as declared here.
   */
  @NonNull
  public final TextView resultBDate;

  @NonNull
  public final TextView resultBFirst;

  @NonNull
  public final TextView resultBSecond;

  @NonNull
  public final TextView resultBThird;

  @NonNull
  public final TextView resultDDate;

  @NonNull
  public final TextView resultDFirst;

  @NonNull
  public final TextView resultDSecond;

  @NonNull
  public final TextView resultDThird;

  @NonNull
  public final TextView resultKDate;

  @NonNull
  public final TextView resultKFirst;

  @NonNull
  public final TextView resultKSecond;

  @NonNull
  public final TextView resultKThird;

  @NonNull
  public final TextView resultMDate;

  @NonNull
  public final TextView resultMFirst;

  @NonNull
  public final TextView resultMSecond;

  @NonNull
  public final TextView resultMThird;

  @NonNull
  public final TextView resultSDate;

  @NonNull
  public final TextView resultSFirst;

  @NonNull
  public final TextView resultSSecond;

  @NonNull
  public final TextView resultSThird;

  @NonNull
  public final TextView resultTDate;

  @NonNull
  public final TextView resultTFirst;

  @NonNull
  public final TextView resultTSecond;

  @NonNull
  public final TextView resultTThird;

  @NonNull
  public final TextView resultWDate;

  @NonNull
  public final TextView resultWFirst;

  @NonNull
  public final TextView resultWSecond;

  @NonNull
  public final TextView resultWThird;

  /**
   * The 18 table layouts follow the text views in the constructor, the assignments and bind.
   * Adding one means a field, a parameter, an assignment and a lookup, all kept in step.
   */
  @NonNull
  public final TableLayout tblResultBc;

  @NonNull
  public final TableLayout tblResultBs;

  @NonNull
  public final TableLayout tblResultDc;

  @NonNull
  public final TableLayout tblResultDs;

  @NonNull
  public final TableLayout tblResultK6d;

  @NonNull
  public final TableLayout tblResultKc;

  @NonNull
  public final TableLayout tblResultKs;

  @NonNull
  public final TableLayout tblResultM6d;

  @NonNull
  public final TableLayout tblResultMc;

  @NonNull
  public final TableLayout tblResultMs;

  @NonNull
  public final TableLayout tblResultSc;

  @NonNull
  public final TableLayout tblResultSs;

  @NonNull
  public final TableLayout tblResultT5d;

  @NonNull
  public final TableLayout tblResultT6d;

  @NonNull
  public final TableLayout tblResultTc;

  @NonNull
  public final TableLayout tblResultTs;

  @NonNull
  public final TableLayout tblResultWc;

  @NonNull
  public final TableLayout tblResultWs;

  /**
   * Only reachable from bind, which passes every argument positionally. Many neighbouring
   * parameters share a type, so swapping two in that call still compiles. The argument order in
   * bind must therefore match this parameter list exactly.
   */
  private FragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull TextView resultBDate, @NonNull TextView resultBFirst,
      @NonNull TextView resultBSecond, @NonNull TextView resultBThird,
      @NonNull TextView resultDDate, @NonNull TextView resultDFirst,
      @NonNull TextView resultDSecond, @NonNull TextView resultDThird,
      @NonNull TextView resultKDate, @NonNull TextView resultKFirst,
      @NonNull TextView resultKSecond, @NonNull TextView resultKThird,
      @NonNull TextView resultMDate, @NonNull TextView resultMFirst,
      @NonNull TextView resultMSecond, @NonNull TextView resultMThird,
      @NonNull TextView resultSDate, @NonNull TextView resultSFirst,
      @NonNull TextView resultSSecond, @NonNull TextView resultSThird,
      @NonNull TextView resultTDate, @NonNull TextView resultTFirst,
      @NonNull TextView resultTSecond, @NonNull TextView resultTThird,
      @NonNull TextView resultWDate, @NonNull TextView resultWFirst,
      @NonNull TextView resultWSecond, @NonNull TextView resultWThird,
      @NonNull TableLayout tblResultBc, @NonNull TableLayout tblResultBs,
      @NonNull TableLayout tblResultDc, @NonNull TableLayout tblResultDs,
      @NonNull TableLayout tblResultK6d, @NonNull TableLayout tblResultKc,
      @NonNull TableLayout tblResultKs, @NonNull TableLayout tblResultM6d,
      @NonNull TableLayout tblResultMc, @NonNull TableLayout tblResultMs,
      @NonNull TableLayout tblResultSc, @NonNull TableLayout tblResultSs,
      @NonNull TableLayout tblResultT5d, @NonNull TableLayout tblResultT6d,
      @NonNull TableLayout tblResultTc, @NonNull TableLayout tblResultTs,
      @NonNull TableLayout tblResultWc, @NonNull TableLayout tblResultWs) {
    // Assigns in the same order as the parameter list; every field is final, so these references
    // cannot be replaced after construction.
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.resultBDate = resultBDate;
    this.resultBFirst = resultBFirst;
    this.resultBSecond = resultBSecond;
    this.resultBThird = resultBThird;
    this.resultDDate = resultDDate;
    this.resultDFirst = resultDFirst;
    this.resultDSecond = resultDSecond;
    this.resultDThird = resultDThird;
    this.resultKDate = resultKDate;
    this.resultKFirst = resultKFirst;
    this.resultKSecond = resultKSecond;
    this.resultKThird = resultKThird;
    this.resultMDate = resultMDate;
    this.resultMFirst = resultMFirst;
    this.resultMSecond = resultMSecond;
    this.resultMThird = resultMThird;
    this.resultSDate = resultSDate;
    this.resultSFirst = resultSFirst;
    this.resultSSecond = resultSSecond;
    this.resultSThird = resultSThird;
    this.resultTDate = resultTDate;
    this.resultTFirst = resultTFirst;
    this.resultTSecond = resultTSecond;
    this.resultTThird = resultTThird;
    this.resultWDate = resultWDate;
    this.resultWFirst = resultWFirst;
    this.resultWSecond = resultWSecond;
    this.resultWThird = resultWThird;
    this.tblResultBc = tblResultBc;
    this.tblResultBs = tblResultBs;
    this.tblResultDc = tblResultDc;
    this.tblResultDs = tblResultDs;
    this.tblResultK6d = tblResultK6d;
    this.tblResultKc = tblResultKc;
    this.tblResultKs = tblResultKs;
    this.tblResultM6d = tblResultM6d;
    this.tblResultMc = tblResultMc;
    this.tblResultMs = tblResultMs;
    this.tblResultSc = tblResultSc;
    this.tblResultSs = tblResultSs;
    this.tblResultT5d = tblResultT5d;
    this.tblResultT6d = tblResultT6d;
    this.tblResultTc = tblResultTc;
    this.tblResultTs = tblResultTs;
    this.tblResultWc = tblResultWc;
    this.tblResultWs = tblResultWs;
  }

  /**
   * Satisfies ViewBinding with a narrower ConstraintLayout return type, so callers can use
   * constraint-specific APIs on the root without a cast. It returns the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent at hand: passes a null parent and no attachment. The root is
   * therefore inflated without parent layout parameters and left detached for the caller to add.
   */
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent, when present, is used only so the root gets
    // layout parameters suited to it. Attachment is done separately below, so root is always the
    // inflated layout itself. LayoutInflater would instead return the parent if asked to attach.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView is called
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind with callers that already hold an inflated view, so lookup and the missing-view
    // check live in one place.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. The view must be a ConstraintLayout and must
   * contain every required id, or this throws instead of returning.
   */
  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the id that
    // failed, and control falls through to the error path after the block. The return at the end
    // of the block is reached only when all 47 lookups found a view.
    missingId: {
      id = R.id.button_first;
      // The declared variable type decides the cast of the found view. A view with this id but a
      // different class fails at this assignment with ClassCastException rather than being
      // reported as missing.
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.result_b_date;
      TextView resultBDate = ViewBindings.findChildViewById(rootView, id);
      if (resultBDate == null) {
        break missingId;
      }

      id = R.id.result_b_first;
      TextView resultBFirst = ViewBindings.findChildViewById(rootView, id);
      if (resultBFirst == null) {
        break missingId;
      }

      id = R.id.result_b_second;
      TextView resultBSecond = ViewBindings.findChildViewById(rootView, id);
      if (resultBSecond == null) {
        break missingId;
      }

      id = R.id.result_b_third;
      TextView resultBThird = ViewBindings.findChildViewById(rootView, id);
      if (resultBThird == null) {
        break missingId;
      }

      id = R.id.result_d_date;
      TextView resultDDate = ViewBindings.findChildViewById(rootView, id);
      if (resultDDate == null) {
        break missingId;
      }

      id = R.id.result_d_first;
      TextView resultDFirst = ViewBindings.findChildViewById(rootView, id);
      if (resultDFirst == null) {
        break missingId;
      }

      id = R.id.result_d_second;
      TextView resultDSecond = ViewBindings.findChildViewById(rootView, id);
      if (resultDSecond == null) {
        break missingId;
      }

      id = R.id.result_d_third;
      TextView resultDThird = ViewBindings.findChildViewById(rootView, id);
      if (resultDThird == null) {
        break missingId;
      }

      id = R.id.result_k_date;
      TextView resultKDate = ViewBindings.findChildViewById(rootView, id);
      if (resultKDate == null) {
        break missingId;
      }

      id = R.id.result_k_first;
      TextView resultKFirst = ViewBindings.findChildViewById(rootView, id);
      if (resultKFirst == null) {
        break missingId;
      }

      id = R.id.result_k_second;
      TextView resultKSecond = ViewBindings.findChildViewById(rootView, id);
      if (resultKSecond == null) {
        break missingId;
      }

      id = R.id.result_k_third;
      TextView resultKThird = ViewBindings.findChildViewById(rootView, id);
      if (resultKThird == null) {
        break missingId;
      }

      id = R.id.result_m_date;
      TextView resultMDate = ViewBindings.findChildViewById(rootView, id);
      if (resultMDate == null) {
        break missingId;
      }

      id = R.id.result_m_first;
      TextView resultMFirst = ViewBindings.findChildViewById(rootView, id);
      if (resultMFirst == null) {
        break missingId;
      }

      id = R.id.result_m_second;
      TextView resultMSecond = ViewBindings.findChildViewById(rootView, id);
      if (resultMSecond == null) {
        break missingId;
      }

      id = R.id.result_m_third;
      TextView resultMThird = ViewBindings.findChildViewById(rootView, id);
      if (resultMThird == null) {
        break missingId;
      }

      id = R.id.result_s_date;
      TextView resultSDate = ViewBindings.findChildViewById(rootView, id);
      if (resultSDate == null) {
        break missingId;
      }

      id = R.id.result_s_first;
      TextView resultSFirst = ViewBindings.findChildViewById(rootView, id);
      if (resultSFirst == null) {
        break missingId;
      }

      id = R.id.result_s_second;
      TextView resultSSecond = ViewBindings.findChildViewById(rootView, id);
      if (resultSSecond == null) {
        break missingId;
      }

      id = R.id.result_s_third;
      TextView resultSThird = ViewBindings.findChildViewById(rootView, id);
      if (resultSThird == null) {
        break missingId;
      }

      id = R.id.result_t_date;
      TextView resultTDate = ViewBindings.findChildViewById(rootView, id);
      if (resultTDate == null) {
        break missingId;
      }

      id = R.id.result_t_first;
      TextView resultTFirst = ViewBindings.findChildViewById(rootView, id);
      if (resultTFirst == null) {
        break missingId;
      }

      id = R.id.result_t_second;
      TextView resultTSecond = ViewBindings.findChildViewById(rootView, id);
      if (resultTSecond == null) {
        break missingId;
      }

      id = R.id.result_t_third;
      TextView resultTThird = ViewBindings.findChildViewById(rootView, id);
      if (resultTThird == null) {
        break missingId;
      }

      id = R.id.result_w_date;
      TextView resultWDate = ViewBindings.findChildViewById(rootView, id);
      if (resultWDate == null) {
        break missingId;
      }

      id = R.id.result_w_first;
      TextView resultWFirst = ViewBindings.findChildViewById(rootView, id);
      if (resultWFirst == null) {
        break missingId;
      }

      id = R.id.result_w_second;
      TextView resultWSecond = ViewBindings.findChildViewById(rootView, id);
      if (resultWSecond == null) {
        break missingId;
      }

      id = R.id.result_w_third;
      TextView resultWThird = ViewBindings.findChildViewById(rootView, id);
      if (resultWThird == null) {
        break missingId;
      }

      // Table lookups run after all text views, so when views of both kinds are absent the error
      // names a text view. For example, with result_b_date and tbl_result_ws both missing, id
      // stops at result_b_date, and that is the name reported.
      id = R.id.tbl_result_bc;
      TableLayout tblResultBc = ViewBindings.findChildViewById(rootView, id);
      if (tblResultBc == null) {
        break missingId;
      }

      id = R.id.tbl_result_bs;
      TableLayout tblResultBs = ViewBindings.findChildViewById(rootView, id);
      if (tblResultBs == null) {
        break missingId;
      }

      id = R.id.tbl_result_dc;
      TableLayout tblResultDc = ViewBindings.findChildViewById(rootView, id);
      if (tblResultDc == null) {
        break missingId;
      }

      id = R.id.tbl_result_ds;
      TableLayout tblResultDs = ViewBindings.findChildViewById(rootView, id);
      if (tblResultDs == null) {
        break missingId;
      }

      id = R.id.tbl_result_k6d;
      TableLayout tblResultK6d = ViewBindings.findChildViewById(rootView, id);
      if (tblResultK6d == null) {
        break missingId;
      }

      id = R.id.tbl_result_kc;
      TableLayout tblResultKc = ViewBindings.findChildViewById(rootView, id);
      if (tblResultKc == null) {
        break missingId;
      }

      id = R.id.tbl_result_ks;
      TableLayout tblResultKs = ViewBindings.findChildViewById(rootView, id);
      if (tblResultKs == null) {
        break missingId;
      }

      id = R.id.tbl_result_m6d;
      TableLayout tblResultM6d = ViewBindings.findChildViewById(rootView, id);
      if (tblResultM6d == null) {
        break missingId;
      }

      id = R.id.tbl_result_mc;
      TableLayout tblResultMc = ViewBindings.findChildViewById(rootView, id);
      if (tblResultMc == null) {
        break missingId;
      }

      id = R.id.tbl_result_ms;
      TableLayout tblResultMs = ViewBindings.findChildViewById(rootView, id);
      if (tblResultMs == null) {
        break missingId;
      }

      id = R.id.tbl_result_sc;
      TableLayout tblResultSc = ViewBindings.findChildViewById(rootView, id);
      if (tblResultSc == null) {
        break missingId;
      }

      id = R.id.tbl_result_ss;
      TableLayout tblResultSs = ViewBindings.findChildViewById(rootView, id);
      if (tblResultSs == null) {
        break missingId;
      }

      id = R.id.tbl_result_t5d;
      TableLayout tblResultT5d = ViewBindings.findChildViewById(rootView, id);
      if (tblResultT5d == null) {
        break missingId;
      }

      id = R.id.tbl_result_t6d;
      TableLayout tblResultT6d = ViewBindings.findChildViewById(rootView, id);
      if (tblResultT6d == null) {
        break missingId;
      }

      id = R.id.tbl_result_tc;
      TableLayout tblResultTc = ViewBindings.findChildViewById(rootView, id);
      if (tblResultTc == null) {
        break missingId;
      }

      id = R.id.tbl_result_ts;
      TableLayout tblResultTs = ViewBindings.findChildViewById(rootView, id);
      if (tblResultTs == null) {
        break missingId;
      }

      id = R.id.tbl_result_wc;
      TableLayout tblResultWc = ViewBindings.findChildViewById(rootView, id);
      if (tblResultWc == null) {
        break missingId;
      }

      id = R.id.tbl_result_ws;
      TableLayout tblResultWs = ViewBindings.findChildViewById(rootView, id);
      if (tblResultWs == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. It runs only after every child was
      // found, so a root of another class shows up as ClassCastException, not as the missing-view
      // message.
      return new FragmentFirstBinding((ConstraintLayout) rootView, buttonFirst, resultBDate,
          resultBFirst, resultBSecond, resultBThird, resultDDate, resultDFirst, resultDSecond,
          resultDThird, resultKDate, resultKFirst, resultKSecond, resultKThird, resultMDate,
          resultMFirst, resultMSecond, resultMThird, resultSDate, resultSFirst, resultSSecond,
          resultSThird, resultTDate, resultTFirst, resultTSecond, resultTThird, resultWDate,
          resultWFirst, resultWSecond, resultWThird, tblResultBc, tblResultBs, tblResultDc,
          tblResultDs, tblResultK6d, tblResultKc, tblResultKs, tblResultM6d, tblResultMc,
          tblResultMs, tblResultSc, tblResultSs, tblResultT5d, tblResultT6d, tblResultTc,
          tblResultTs, tblResultWc, tblResultWs);
    }
    // Reached only through a break. It turns the numeric id left in id into its full resource
    // name, so the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a single absent view aborts the whole bind, so callers
    // either get every reference or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
