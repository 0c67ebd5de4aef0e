/*
 * Wraps the inflated driver_item_home_drawer layout so callers reach its ConstraintLayout root and
 * the action TextView without searching for them again. Both inflate overloads build the tree and
 * pass it to bind, which looks up the one child and is the only caller of the private constructor,
 * so every instance holds non-null views.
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

public final class DriverItemHomeDrawerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvHomeDrawerAction;

    private DriverItemHomeDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHomeDrawerAction) {
        this.rootView = rootView;
        this.tvHomeDrawerAction = tvHomeDrawerAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverItemHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_* attributes are not applied and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverItemHomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only shapes the layout params
        // here, and attaching inside inflate would return the parent, which bind would then cast
        // and search in place of the layout root. Passing true for attachToParent therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.driver_item_home_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverItemHomeDrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id sits in a variable declared outside the labelled block so the code after the
            // break can still name the view that was not found.
            id = R.id.tv_home_drawer_action;
            TextView tvHomeDrawerAction = rootView.findViewById(id);
            if (tvHomeDrawerAction == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DriverItemHomeDrawerBinding((ConstraintLayout) rootView, tvHomeDrawerAction);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
