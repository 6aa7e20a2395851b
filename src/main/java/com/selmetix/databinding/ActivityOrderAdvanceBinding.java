/*
 * Gives typed access to the views of the activity_order_advance layout: two buttons, a spinner,
 * two edit fields and two text views. Both inflate overloads build the view tree and pass its root
 * to bind, which is also the entry point when the tree already exists. bind looks up every
 * required child by id and calls the private constructor only when all seven are found, so no
 * field of a built object is null. If one is missing, bind throws with the first absent id in
 * lookup order, and it expects the root to be a ConstraintLayout.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityOrderAdvanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnOrder;

    @NonNull
    public final Spinner spnPlayer;

    @NonNull
    public final EditText txtDate;

    @NonNull
    public final EditText txtOrder;

    @NonNull
    public final TextView txtvDateFormat;

    @NonNull
    public final TextView txtvInformat;

    /**
     * Private, so bind and its null checks are the only way to get an instance; the final fields
     * keep these references for the life of the object.
     */
    private ActivityOrderAdvanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
            @NonNull Button btnOrder, @NonNull Spinner spnPlayer, @NonNull EditText txtDate,
            @NonNull EditText txtOrder, @NonNull TextView txtvDateFormat, @NonNull TextView txtvInformat) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnOrder = btnOrder;
        this.spnPlayer = spnPlayer;
        this.txtDate = txtDate;
        this.txtOrder = txtOrder;
        this.txtvDateFormat = txtvDateFormat;
        this.txtvInformat = txtvInformat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root handed to bind; every public field is a descendant of this same tree.
        return rootView;
    }

    @NonNull
    public static ActivityOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderAdvanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand below, because inflating with true
        // would return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_order_advance, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderAdvanceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break from this labeled block skips the return and drops to the error path, with id
        // still holding the lookup that failed.
        missingId: {
            id = R.id.btn_clear;
            Button btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_order;
            Button btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.spn_player;
            Spinner spnPlayer = ViewBindings.findChildViewById(rootView, id);
            if (spnPlayer == null) {
                break missingId;
            }

            id = R.id.txt_date;
            EditText txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_order;
            EditText txtOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtOrder == null) {
                break missingId;
            }

            id = R.id.txtv_date_format;
            TextView txtvDateFormat = ViewBindings.findChildViewById(rootView, id);
            if (txtvDateFormat == null) {
                break missingId;
            }

            id = R.id.txtv_informat;
            TextView txtvInformat = ViewBindings.findChildViewById(rootView, id);
            if (txtvInformat == null) {
                break missingId;
            }

            return new ActivityOrderAdvanceBinding((ConstraintLayout) rootView, btnClear, btnOrder, spnPlayer,
                    txtDate, txtOrder, txtvDateFormat, txtvInformat);
        }
        // The local variable may share the label's name because labels have their own namespace.
        // If btn_order is missing, getResourceName yields a name of the form package:id/btn_order
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
