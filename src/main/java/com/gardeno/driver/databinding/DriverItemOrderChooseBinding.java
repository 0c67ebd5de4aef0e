/*
 * Binds one row of the driver_item_order_choose layout, holding six TextViews for accept, address,
 * day, description, distance and time under a ConstraintLayout root. Both inflate overloads feed
 * bind, which searches for the six views in declaration order and builds the binding only if all
 * are found. Because the constructor is private, no instance can exist with a null view. A layout
 * that lacks any of the ids makes bind throw, so it fails at bind time rather than at first use.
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

public final class DriverItemOrderChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvOrderAccept;
    @NonNull
    public final TextView tvOrderAddress;
    @NonNull
    public final TextView tvOrderDay;
    @NonNull
    public final TextView tvOrderDescription;
    @NonNull
    public final TextView tvOrderDistance;
    @NonNull
    public final TextView tvOrderTime;

    /**
     * Parameter order matches the field order and the order of lookups in bind, and the call in
     * bind must keep all three in step.
     */
    private DriverItemOrderChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderAccept,
                                         @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderDay,
                                         @NonNull TextView tvOrderDescription, @NonNull TextView tvOrderDistance,
                                         @NonNull TextView tvOrderTime) {
        this.rootView = rootView;
        this.tvOrderAccept = tvOrderAccept;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderDay = tvOrderDay;
        this.tvOrderDescription = tvOrderDescription;
        this.tvOrderDistance = tvOrderDistance;
        this.tvOrderTime = tvOrderTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverItemOrderChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverItemOrderChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // A null parent is allowed here unless attachToParent is true, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.driver_item_order_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverItemOrderChooseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The break leaves this block at the first failed lookup and skips the later searches and
        // the constructor. With address and day present but description absent, control breaks
        // after the fourth lookup and id holds tv_order_description.
        missingId:
        {
            // findViewById searches the root and all of its descendants. If the same id occurs
            // more than once, only the first match found is bound.
            id = R.id.tv_order_accept;
            // findViewById is generic and casts to the declared type, so a view of another class
            // under this id throws ClassCastException here rather than being treated as missing.
            TextView tvOrderAccept = rootView.findViewById(id);
            if (tvOrderAccept == null) {
                break missingId;
            }

            id = R.id.tv_order_address;
            TextView tvOrderAddress = rootView.findViewById(id);
            if (tvOrderAddress == null) {
                break missingId;
            }

            id = R.id.tv_order_day;
            TextView tvOrderDay = rootView.findViewById(id);
            if (tvOrderDay == null) {
                break missingId;
            }

            id = R.id.tv_order_description;
            TextView tvOrderDescription = rootView.findViewById(id);
            if (tvOrderDescription == null) {
                break missingId;
            }

            id = R.id.tv_order_distance;
            TextView tvOrderDistance = rootView.findViewById(id);
            if (tvOrderDistance == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = rootView.findViewById(id);
            if (tvOrderTime == null) {
                break missingId;
            }

            // All six locals are non-null here, since each null check above would have broken out.
            // This line is the only way to build a binding, so it sets the non-null contract for
            // the public fields.
            return new DriverItemOrderChooseBinding((ConstraintLayout) rootView, tvOrderAccept, tvOrderAddress,
                    tvOrderDay, tvOrderDescription, tvOrderDistance, tvOrderTime);
        }
        // The thrown type is NullPointerException even though the cause is a layout without the
        // expected view, so anyone catching it must catch NPE.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
