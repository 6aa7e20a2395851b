/*
 * Gives typed access to the activity_order_result layout: three buttons, a linear layout, a scroll
 * view and a result text view. The inflate overloads create the tree and pass its root to bind,
 * and callers holding an existing tree can call bind directly. bind fetches the six required
 * children one by one and constructs the object only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing id, checked in the order btn_print,
 * btn_search, btn_send, linearLayout1, scrollView1, txtv_result.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityOrderResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final TextView txtvResult;

    /**
     * Only bind calls this, after confirming each view is non-null, so every field of an instance
     * holds a live view from the same tree.
     */
    private ActivityOrderResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrint,
            @NonNull Button btnSearch, @NonNull Button btnSend, @NonNull LinearLayout linearLayout1,
            @NonNull ScrollView scrollView1, @NonNull TextView txtvResult) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.btnSearch = btnSearch;
        this.btnSend = btnSend;
        this.linearLayout1 = linearLayout1;
        this.scrollView1 = scrollView1;
        this.txtvResult = txtvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call; it is the view that bind was given.
        return rootView;
    }

    @NonNull
    public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false because inflating with true would return the parent instead of the
        // layout's root, which bind requires.
        View root = inflater.inflate(R.layout.activity_order_result, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed lookup leaves this block through break, so the return below runs only when
        // all six views were found.
        missingId: {
            id = R.id.btn_print;
            // Searches the descendants of rootView for this id and yields null when none has it.
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.txtv_result;
            TextView txtvResult = ViewBindings.findChildViewById(rootView, id);
            if (txtvResult == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityOrderResultBinding((ConstraintLayout) rootView, btnPrint, btnSearch, btnSend,
                    linearLayout1, scrollView1, txtvResult);
        }
        // If both btn_send and txtv_result are absent, only btn_send is reported, because the
        // block stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
