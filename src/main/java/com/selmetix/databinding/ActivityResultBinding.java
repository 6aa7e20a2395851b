/*
 * Gives typed access to the activity_result layout: a button, a scroll view, two edit fields and a
 * result text view. The inflate overloads create the tree and hand its root to bind, which callers
 * with an existing tree may call directly. bind fetches the five children in a fixed order and
 * builds the object only when all are present. Otherwise it throws naming the first missing id.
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

public final class ActivityResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSummit;

    @NonNull
    public final ScrollView svResult;

    @NonNull
    public final EditText txtCounter;

    @NonNull
    public final EditText txtDate;

    @NonNull
    public final TextView txtvResult;

    /**
     * Only bind calls this, after checking each view, so no field of an instance is null.
     */
    private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSummit,
            @NonNull ScrollView svResult, @NonNull EditText txtCounter, @NonNull EditText txtDate,
            @NonNull TextView txtvResult) {
        this.rootView = rootView;
        this.btnSummit = btnSummit;
        this.svResult = svResult;
        this.txtCounter = txtCounter;
        this.txtDate = txtDate;
        this.txtvResult = txtvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value the layout's root; inflating with true would
        // return the parent instead.
        View root = inflater.inflate(R.layout.activity_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Any failed lookup breaks out of this block and skips the return, leaving id set to the
        // view that was not found.
        missingId: {
            // btn_summit and txt_date share their R.id constants with other layouts' bindings, but
            // each search covers only this root's tree.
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

            id = R.id.txt_counter;
            EditText txtCounter = ViewBindings.findChildViewById(rootView, id);
            if (txtCounter == null) {
                break missingId;
            }

            id = R.id.txt_date;
            EditText txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtv_result;
            TextView txtvResult = ViewBindings.findChildViewById(rootView, id);
            if (txtvResult == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityResultBinding((ConstraintLayout) rootView, btnSummit, svResult, txtCounter, txtDate,
                    txtvResult);
        }
        // If sv_result and txtv_result are both missing, only sv_result appears in the message,
        // since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
