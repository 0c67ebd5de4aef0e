/*
 * Binds one picker row of the core_item_selector layout. bind finds the row's TextView by id and
 * keeps it with the root. inflate builds the row first and then calls bind, so both paths check
 * the view the same way.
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
 * Holds the text of one picker row, core_item_selector.
 */
public final class CoreItemSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelector;

  private CoreItemSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSelector) {
    this.rootView = rootView;
    this.tvSelector = tvSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_selector;
      TextView tvSelector = rootView.findViewById(id);
      if (tvSelector == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast fails for any other root view.
      return new CoreItemSelectorBinding((ConstraintLayout) rootView, tvSelector);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
