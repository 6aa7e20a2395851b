/*
 * Gives typed access to the twenty-four child views of the activity_order_simple layout: twelve
 * buttons, an edit field for a date and one for a mobile number, a day spinner, five text views,
 * and the table, row, linear layout and scroll view around them. Both inflate overloads produce
 * the tree and pass its root to bind, which walks the ids in a fixed order and builds the object
 * only when each is found. The first id that fails a lookup is named in the thrown exception.
 * After bind returns, callers reach each view through its field without searching the tree again.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityOrderSimpleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and non-null once bind has succeeded; the names follow the ids in
     * the layout.
     */
    @NonNull
    public final Button btn4dbox;

    @NonNull
    public final Button btn4dibox;

    @NonNull
    public final Button btn4ds;

    @NonNull
    public final Button btnB;

    @NonNull
    public final Button btnD;

    @NonNull
    public final Button btnHelp;

    @NonNull
    public final Button btnK;

    @NonNull
    public final Button btnM;

    @NonNull
    public final Button btnS;

    @NonNull
    public final Button btnSummit;

    @NonNull
    public final Button btnT;

    @NonNull
    public final Button btnW;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * The scroll view is looked up from the root like every other view, so bind does not check how
     * these containers nest.
     */
    @NonNull
    public final ScrollView scrollableContents;

    @NonNull
    public final Spinner spnDay;

    @NonNull
    public final TableRow tableRow1;

    @NonNull
    public final TableLayout tblOrder;

    @NonNull
    public final EditText txtDate;

    @NonNull
    public final EditText txtMobileNo;

    @NonNull
    public final TextView txtSo1;

    @NonNull
    public final TextView txtSo2;

    @NonNull
    public final TextView txtSo3;

    @NonNull
    public final TextView txtSo4;

    @NonNull
    public final TextView txtSo5;

    /**
     * Private: instances come only from bind, which passes the views in the same order as its
     * lookups.
     */
    private ActivityOrderSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn4dbox,
            @NonNull Button btn4dibox, @NonNull Button btn4ds, @NonNull Button btnB, @NonNull Button btnD,
            @NonNull Button btnHelp, @NonNull Button btnK, @NonNull Button btnM, @NonNull Button btnS,
            @NonNull Button btnSummit, @NonNull Button btnT, @NonNull Button btnW,
            @NonNull LinearLayout linearLayout2, @NonNull ScrollView scrollableContents, @NonNull Spinner spnDay,
            @NonNull TableRow tableRow1, @NonNull TableLayout tblOrder, @NonNull EditText txtDate,
            @NonNull EditText txtMobileNo, @NonNull TextView txtSo1, @NonNull TextView txtSo2,
            @NonNull TextView txtSo3, @NonNull TextView txtSo4, @NonNull TextView txtSo5) {
        this.rootView = rootView;
        this.btn4dbox = btn4dbox;
        this.btn4dibox = btn4dibox;
        this.btn4ds = btn4ds;
        this.btnB = btnB;
        this.btnD = btnD;
        this.btnHelp = btnHelp;
        this.btnK = btnK;
        this.btnM = btnM;
        this.btnS = btnS;
        this.btnSummit = btnSummit;
        this.btnT = btnT;
        this.btnW = btnW;
        this.linearLayout2 = linearLayout2;
        this.scrollableContents = scrollableContents;
        this.spnDay = spnDay;
        this.tableRow1 = tableRow1;
        this.tblOrder = tblOrder;
        this.txtDate = txtDate;
        this.txtMobileNo = txtMobileNo;
        this.txtSo1 = txtSo1;
        this.txtSo2 = txtSo2;
        this.txtSo3 = txtSo3;
        this.txtSo4 = txtSo4;
        this.txtSo5 = txtSo5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind; the public fields all belong to this tree.
        return rootView;
    }

    @NonNull
    public static ActivityOrderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the returned root has no parent and no
        // layout params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the value is the layout's root; attaching through
        // addView keeps that true when a parent is given.
        View root = inflater.inflate(R.layout.activity_order_simple, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSimpleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks out of this block with id set to the id that failed, so the
        // error path below knows which view is absent.
        missingId: {
            // The checks run in this order, and the error names only the first failure: if btn_B
            // and txt_so5 are both missing, the message names btn_B.
            id = R.id.btn_4dbox;
            // The lookup searches rootView's descendants, and the result is null when no view in
            // the tree has this id.
            Button btn4dbox = ViewBindings.findChildViewById(rootView, id);
            if (btn4dbox == null) {
                break missingId;
            }

            id = R.id.btn_4dibox;
            Button btn4dibox = ViewBindings.findChildViewById(rootView, id);
            if (btn4dibox == null) {
                break missingId;
            }

            id = R.id.btn_4ds;
            Button btn4ds = ViewBindings.findChildViewById(rootView, id);
            if (btn4ds == null) {
                break missingId;
            }

            id = R.id.btn_B;
            Button btnB = ViewBindings.findChildViewById(rootView, id);
            if (btnB == null) {
                break missingId;
            }

            id = R.id.btn_D;
            Button btnD = ViewBindings.findChildViewById(rootView, id);
            if (btnD == null) {
                break missingId;
            }

            id = R.id.btn_help;
            Button btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.btn_K;
            Button btnK = ViewBindings.findChildViewById(rootView, id);
            if (btnK == null) {
                break missingId;
            }

            id = R.id.btn_M;
            Button btnM = ViewBindings.findChildViewById(rootView, id);
            if (btnM == null) {
                break missingId;
            }

            id = R.id.btn_S;
            Button btnS = ViewBindings.findChildViewById(rootView, id);
            if (btnS == null) {
                break missingId;
            }

            id = R.id.btn_summit;
            Button btnSummit = ViewBindings.findChildViewById(rootView, id);
            if (btnSummit == null) {
                break missingId;
            }

            id = R.id.btn_T;
            Button btnT = ViewBindings.findChildViewById(rootView, id);
            if (btnT == null) {
                break missingId;
            }

            id = R.id.btn_W;
            Button btnW = ViewBindings.findChildViewById(rootView, id);
            if (btnW == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.scrollableContents;
            ScrollView scrollableContents = ViewBindings.findChildViewById(rootView, id);
            if (scrollableContents == null) {
                break missingId;
            }

            // The spinner is only located here; its entries and selection are left to the caller.
            id = R.id.spn_day;
            Spinner spnDay = ViewBindings.findChildViewById(rootView, id);
            if (spnDay == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tbl_order;
            TableLayout tblOrder = ViewBindings.findChildViewById(rootView, id);
            if (tblOrder == null) {
                break missingId;
            }

            // R.id.txt_date is the same constant used by other layouts' bindings, but the search
            // is limited to this root, so only a view in this tree can match.
            id = R.id.txt_date;
            EditText txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_mobile_no;
            EditText txtMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileNo == null) {
                break missingId;
            }

            id = R.id.txt_so1;
            TextView txtSo1 = ViewBindings.findChildViewById(rootView, id);
            if (txtSo1 == null) {
                break missingId;
            }

            id = R.id.txt_so2;
            TextView txtSo2 = ViewBindings.findChildViewById(rootView, id);
            if (txtSo2 == null) {
                break missingId;
            }

            id = R.id.txt_so3;
            TextView txtSo3 = ViewBindings.findChildViewById(rootView, id);
            if (txtSo3 == null) {
                break missingId;
            }

            id = R.id.txt_so4;
            TextView txtSo4 = ViewBindings.findChildViewById(rootView, id);
            if (txtSo4 == null) {
                break missingId;
            }

            // After this last check all twenty-four lookups have succeeded, so the constructor
            // receives no nulls.
            id = R.id.txt_so5;
            TextView txtSo5 = ViewBindings.findChildViewById(rootView, id);
            if (txtSo5 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new ActivityOrderSimpleBinding((ConstraintLayout) rootView, btn4dbox, btn4dibox, btn4ds, btnB, btnD,
                    btnHelp, btnK, btnM, btnS, btnSummit, btnT, btnW, linearLayout2, scrollableContents, spnDay,
                    tableRow1, tblOrder, txtDate, txtMobileNo, txtSo1, txtSo2, txtSo3, txtSo4, txtSo5);
        }
        // The variable may share the label's name because labels live in a separate namespace;
        // getResourceName gives a name of the form package:id/txt_so3 for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
