/*
 * Binds the driver_item_order_empty layout, which exposes only its ConstraintLayout root and no
 * child views. Both inflate overloads end in bind, and bind does no lookups, so the only checks
 * are a null check and a cast.
 */
package com.gardeno.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.driver.R;

import java.util.Objects;

public final class DriverItemOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DriverItemOrderEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is always the layout root
    // that bind casts, even when attachToParent is true.
    View root = inflater.inflate(R.layout.driver_item_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverItemOrderEmptyBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before the
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // The cast is the only check on layout shape, so a root of any other view type throws
    // ClassCastException.
    return new DriverItemOrderEmptyBinding((ConstraintLayout) rootView);
  }
}
