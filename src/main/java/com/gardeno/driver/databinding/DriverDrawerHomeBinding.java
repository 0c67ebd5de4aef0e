/*
 * Holds typed references to the views of the driver_drawer_home layout, whose root is a
 * ConstraintLayout. inflate creates the tree and calls bind, which looks up seven required ids one
 * after another and constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. DriverActivityHomeBinding.bind also calls bind
 * here on its cl_home_menu view, so a missing drawer view surfaces while binding the home screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardeno.driver.R;

public final class DriverDrawerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeDrawerAvatar;

  @NonNull
  public final ImageView ivHomeInvite;

  @NonNull
  public final RecyclerView rcvHomeDrawerAction;

  @NonNull
  public final TextView tvHomeDrawerName;

  @NonNull
  public final TextView tvHomeDrawerPhone;

  @NonNull
  public final TextView tvHomeExit;

  @NonNull
  public final TextView tvToPrivacy;

  private DriverDrawerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeDrawerAvatar, @NonNull ImageView ivHomeInvite,
      @NonNull RecyclerView rcvHomeDrawerAction, @NonNull TextView tvHomeDrawerName,
      @NonNull TextView tvHomeDrawerPhone, @NonNull TextView tvHomeExit,
      @NonNull TextView tvToPrivacy) {
    this.rootView = rootView;
    this.ivHomeDrawerAvatar = ivHomeDrawerAvatar;
    this.ivHomeInvite = ivHomeInvite;
    this.rcvHomeDrawerAction = rcvHomeDrawerAction;
    this.tvHomeDrawerName = tvHomeDrawerName;
    this.tvHomeDrawerPhone = tvHomeDrawerPhone;
    this.tvHomeExit = tvHomeExit;
    this.tvToPrivacy = tvToPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverDrawerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDrawerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.driver_drawer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverDrawerHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // A break leaves this block and skips the return, landing on the error code below it.
    missingId: {
      id = R.id.iv_home_drawer_avatar;
      ImageView ivHomeDrawerAvatar = rootView.findViewById(id);
      if (ivHomeDrawerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_invite;
      ImageView ivHomeInvite = rootView.findViewById(id);
      if (ivHomeInvite == null) {
        break missingId;
      }

      id = R.id.rcv_home_drawer_action;
      RecyclerView rcvHomeDrawerAction = rootView.findViewById(id);
      if (rcvHomeDrawerAction == null) {
        break missingId;
      }

      id = R.id.tv_home_drawer_name;
      TextView tvHomeDrawerName = rootView.findViewById(id);
      if (tvHomeDrawerName == null) {
        break missingId;
      }

      id = R.id.tv_home_drawer_phone;
      TextView tvHomeDrawerPhone = rootView.findViewById(id);
      if (tvHomeDrawerPhone == null) {
        break missingId;
      }

      id = R.id.tv_home_exit;
      TextView tvHomeExit = rootView.findViewById(id);
      if (tvHomeExit == null) {
        break missingId;
      }

      id = R.id.tv_to_privacy;
      TextView tvToPrivacy = rootView.findViewById(id);
      if (tvToPrivacy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DriverDrawerHomeBinding((ConstraintLayout) rootView, ivHomeDrawerAvatar,
          ivHomeInvite, rcvHomeDrawerAction, tvHomeDrawerName, tvHomeDrawerPhone, tvHomeExit,
          tvToPrivacy);
    }
    // getResourceName turns the int id into a readable name such as package:id/tv_home_exit for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
