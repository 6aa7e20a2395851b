/*
 * Wraps the activity_order layout, which exposes no child views here, so the object holds only its
 * root. Both inflate overloads end in bind, which rejects a null root and casts the root to
 * ConstraintLayout.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmetix.R;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityOrderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout's own root rather than the parent;
        // attaching, when asked for, happens through addView.
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check makes a null root fail here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new ActivityOrderBinding((ConstraintLayout) rootView);
    }
}
