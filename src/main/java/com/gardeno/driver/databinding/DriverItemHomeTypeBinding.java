/*
 * Binds the driver_item_home_type layout: a type label and a gradient view held as a plain View,
 * under a ConstraintLayout root. The inflate overloads create the tree and always finish in bind,
 * which checks both children in a fixed order and only then calls the private constructor. A
 * failed lookup ends in an exception, never in a half-filled binding.
 */
package com.gardeno.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.driver.R;

public final class DriverItemHomeTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvHomeItemType;
    /**
     * Typed as View, so any view class under this id binds without a cast failure.
     */
    @NonNull
    public final View vGradient;

    private DriverItemHomeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHomeItemType,
                                      @NonNull View vGradient) {
        this.rootView = rootView;
        this.tvHomeItemType = tvHomeItemType;
        this.vGradient = vGradient;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing the parent lets the inflater size the root from its layout_* attributes, but
        // attaching is left to the manual addView below so that bind receives the layout root.
        View root = inflater.inflate(R.layout.driver_item_home_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverItemHomeTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The label is checked before the gradient. If both were absent, id still holds
            // tv_home_item_type at the break, so only that first name appears in the message.
            id = R.id.tv_home_item_type;
            TextView tvHomeItemType = rootView.findViewById(id);
            if (tvHomeItemType == null) {
                break missingId;
            }

            // Reaching this line means the label was found. When the gradient is missing, id is
            // reassigned here before the break and the exception names v_gradient.
            id = R.id.v_gradient;
            View vGradient = rootView.findViewById(id);
            if (vGradient == null) {
                break missingId;
            }

            return new DriverItemHomeTypeBinding((ConstraintLayout) rootView, tvHomeItemType, vGradient);
        }
        // This code runs only after a break, and id then holds the most recently tried lookup,
        // which is the first one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
