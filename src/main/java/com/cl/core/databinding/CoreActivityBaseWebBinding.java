/*
 * Gives typed access to the core_activity_base_web layout, whose only exposed view is its root
 * ConstraintLayout. Callers can get an instance in two ways: through either inflate overload,
 * which both end in bind, or by calling bind directly on a view inflated elsewhere.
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
 * Web通用布局
 */
public final class CoreActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  private CoreActivityBaseWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent) {
    this.rootView = rootView;
    this.clContent = clContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root, which bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.core_activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityBaseWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clContent and the root are the same object, not parent and child; a root that is not a
    // ConstraintLayout fails this cast with ClassCastException.
    ConstraintLayout cl_content = (ConstraintLayout) rootView;

    return new CoreActivityBaseWebBinding((ConstraintLayout) rootView, cl_content);
  }
}
