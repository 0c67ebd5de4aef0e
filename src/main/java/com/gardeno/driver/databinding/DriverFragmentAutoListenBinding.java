/*
 * Binds the views of the driver_fragment_auto_listen layout, a ConstraintLayout root with five
 * required children. inflate builds the tree and passes it to bind; bind resolves each id in turn
 * and returns a binding only when all five are found, otherwise it throws a NullPointerException
 * carrying the missing resource name.
 */
package com.gardeno.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.driver.R;

public final class DriverFragmentAutoListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeCarInfo;

  @NonNull
  public final ImageView ivHomeHintDriver;

  @NonNull
  public final TextView tvCheckAcceptOrder;

  @NonNull
  public final TextView tvDriverOrderData;

  @NonNull
  public final TextView tvHomeConfirmOrder;

  private DriverFragmentAutoListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeCarInfo, @NonNull ImageView ivHomeHintDriver,
      @NonNull TextView tvCheckAcceptOrder, @NonNull TextView tvDriverOrderData,
      @NonNull TextView tvHomeConfirmOrder) {
    this.rootView = rootView;
    this.clHomeCarInfo = clHomeCarInfo;
    this.ivHomeHintDriver = ivHomeHintDriver;
    this.tvCheckAcceptOrder = tvCheckAcceptOrder;
    this.tvDriverOrderData = tvDriverOrderData;
    this.tvHomeConfirmOrder = tvHomeConfirmOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverFragmentAutoListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverFragmentAutoListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself, not the parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.driver_fragment_auto_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverFragmentAutoListenBinding bind(@NonNull View rootView) {
    // Records the id being checked, because only the failing value is needed for the error
    // message.
    int id;
    // Each null result breaks out of this block, bypassing the constructor call.
    missingId: {
      id = R.id.cl_home_car_info;
      ConstraintLayout clHomeCarInfo = rootView.findViewById(id);
      if (clHomeCarInfo == null) {
        break missingId;
      }

      id = R.id.iv_home_hint_driver;
      ImageView ivHomeHintDriver = rootView.findViewById(id);
      if (ivHomeHintDriver == null) {
        break missingId;
      }

      id = R.id.tv_check_accept_order;
      TextView tvCheckAcceptOrder = rootView.findViewById(id);
      if (tvCheckAcceptOrder == null) {
        break missingId;
      }

      id = R.id.tv_driver_order_data;
      TextView tvDriverOrderData = rootView.findViewById(id);
      if (tvDriverOrderData == null) {
        break missingId;
      }

      id = R.id.tv_home_confirm_order;
      TextView tvHomeConfirmOrder = rootView.findViewById(id);
      if (tvHomeConfirmOrder == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new DriverFragmentAutoListenBinding((ConstraintLayout) rootView, clHomeCarInfo,
          ivHomeHintDriver, tvCheckAcceptOrder, tvDriverOrderData, tvHomeConfirmOrder);
    }
    // For example, a missing tv_home_confirm_order gives a message ending in
    // id/tv_home_confirm_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
