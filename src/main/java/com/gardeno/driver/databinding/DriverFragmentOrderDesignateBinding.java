/*
 * Gives typed access to the driver_fragment_order_designate layout, a ConstraintLayout root with
 * two EditText fields, an ImageView and four TextViews. inflate builds the view tree and calls
 * bind, which resolves seven required ids in a fixed order. The binding is created only when every
 * view is present; the first absent one stops the lookups and turns into a NullPointerException
 * carrying its resource name.
 */
package com.gardeno.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.driver.R;

public final class DriverFragmentOrderDesignateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHomeCustomAccount;

  @NonNull
  public final EditText etHomeCustomVerify;

  @NonNull
  public final ImageView ivHomeAccountClear;

  @NonNull
  public final TextView tvGetOrderVerify;

  @NonNull
  public final TextView tvHomeAccountErrorInfo;

  @NonNull
  public final TextView tvHomeSubmitErrorInfo;

  @NonNull
  public final TextView tvOrderSubmit;

  private DriverFragmentOrderDesignateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etHomeCustomAccount, @NonNull EditText etHomeCustomVerify,
      @NonNull ImageView ivHomeAccountClear, @NonNull TextView tvGetOrderVerify,
      @NonNull TextView tvHomeAccountErrorInfo, @NonNull TextView tvHomeSubmitErrorInfo,
      @NonNull TextView tvOrderSubmit) {
    this.rootView = rootView;
    this.etHomeCustomAccount = etHomeCustomAccount;
    this.etHomeCustomVerify = etHomeCustomVerify;
    this.ivHomeAccountClear = ivHomeAccountClear;
    this.tvGetOrderVerify = tvGetOrderVerify;
    this.tvHomeAccountErrorInfo = tvHomeAccountErrorInfo;
    this.tvHomeSubmitErrorInfo = tvHomeSubmitErrorInfo;
    this.tvOrderSubmit = tvOrderSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverFragmentOrderDesignateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverFragmentOrderDesignateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; the explicit addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_fragment_order_designate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverFragmentOrderDesignateBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so when a break occurs it identifies the view that was
    // missing.
    int id;
    // The label lets any failed lookup leave the block with break and skip the return.
    missingId: {
      id = R.id.et_home_custom_account;
      EditText etHomeCustomAccount = rootView.findViewById(id);
      if (etHomeCustomAccount == null) {
        break missingId;
      }

      id = R.id.et_home_custom_verify;
      EditText etHomeCustomVerify = rootView.findViewById(id);
      if (etHomeCustomVerify == null) {
        break missingId;
      }

      id = R.id.iv_home_account_clear;
      ImageView ivHomeAccountClear = rootView.findViewById(id);
      if (ivHomeAccountClear == null) {
        break missingId;
      }

      id = R.id.tv_get_order_verify;
      TextView tvGetOrderVerify = rootView.findViewById(id);
      if (tvGetOrderVerify == null) {
        break missingId;
      }

      id = R.id.tv_home_account_error_info;
      TextView tvHomeAccountErrorInfo = rootView.findViewById(id);
      if (tvHomeAccountErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_home_submit_error_info;
      TextView tvHomeSubmitErrorInfo = rootView.findViewById(id);
      if (tvHomeSubmitErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_submit;
      TextView tvOrderSubmit = rootView.findViewById(id);
      if (tvOrderSubmit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DriverFragmentOrderDesignateBinding((ConstraintLayout) rootView, etHomeCustomAccount,
          etHomeCustomVerify, ivHomeAccountClear, tvGetOrderVerify, tvHomeAccountErrorInfo,
          tvHomeSubmitErrorInfo, tvOrderSubmit);
    }
    // For example, if tv_order_submit is absent, the order of checks means the six earlier views
    // were found, and the message ends in id/tv_order_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
