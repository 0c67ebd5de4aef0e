/*
 * Binds one suggestion row of the item_location_input layout: an address TextView and a title
 * TextView under a ConstraintLayout root. inflate builds the row and calls bind. bind finds both
 * views by id and keeps them in fields set once, or throws naming the first view it could not
 * find.
 */
package com.cl.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cl.core.R;

/**
 * Holds the title and address of one suggestion row, item_location_input.
 */
public final class ItemLocationInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationTitle;

  private ItemLocationInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The row joins it afterwards when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_location_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The address is looked up before the title. If both are missing, the exception names
      // tv_location_address.
      id = R.id.tv_location_address;
      TextView tvLocationAddress = rootView.findViewById(id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails at this cast.
      return new ItemLocationInputBinding((ConstraintLayout) rootView, tvLocationAddress, tvLocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
