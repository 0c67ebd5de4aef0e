/*
 * Wraps the core_dialog_base_loading layout, exposing only its root ConstraintLayout with no child
 * view fields. The inflate overloads create the layout and pass it to bind, which checks for null
 * and wraps the root.
 */
package com.cl.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cl.core.R;

/**
 * 基础弹窗-加载loading
 */
public final class CoreDialogBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CoreDialogBaseLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.core_dialog_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogBaseLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, so bind fails only on a null root, or with ClassCastException
    // on a root that is not a ConstraintLayout.
    return new CoreDialogBaseLoadingBinding((ConstraintLayout) rootView);
  }
}
