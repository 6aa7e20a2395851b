/*
 * Wraps the activity_print_size layout and exposes its one required child, a list view. The
 * inflate overloads build the tree and pass its root to bind, which finds that list view by id and
 * throws with the resource name if it is absent. With only one lookup, bind tests directly instead
 * of using a labeled block.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

public final class ActivityPrintSizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListView listvLabel;

    /**
     * Private, so every instance comes from bind with a non-null list view found under the same
     * root.
     */
    private ActivityPrintSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listvLabel) {
        this.rootView = rootView;
        this.listvLabel = listvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the layout's root and not the parent; attachment
        // happens through addView when requested.
        View root = inflater.inflate(R.layout.activity_print_size, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintSizeBinding bind(@NonNull View rootView) {
        int id = R.id.listv_label;
        // Searches rootView's descendants for listv_label and yields null when no view in the tree
        // has that id.
        ListView listvLabel = ViewBindings.findChildViewById(rootView, id);
        if (listvLabel == null) {
            // getResourceName turns the int id into a readable name of the form
            // package:id/listv_label for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityPrintSizeBinding((ConstraintLayout) rootView, listvLabel);
    }
}
