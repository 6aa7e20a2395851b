/*
 * Wraps the activity_order_type layout, which exposes no child views here, so the object carries
 * only its root. Both inflate overloads finish in bind, which rejects a null root and casts it to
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

public final class ActivityOrderTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityOrderTypeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the return value is the layout's own root, which bind needs;
        // attaching, when asked for, is done through addView.
        View root = inflater.inflate(R.layout.activity_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderTypeBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time, so this check makes it fail
        // here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityOrderTypeBinding((ConstraintLayout) rootView);
    }
}
