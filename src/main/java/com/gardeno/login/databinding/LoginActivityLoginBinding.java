/*
 * Binds the login_activity_login layout. Both inflate overloads hand the tree to bind, which looks
 * up no children and exposes the root twice: once through getRoot and once as clContent.
 */
package com.gardeno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.login.R;

import java.util.Objects;

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView, so any change made through it affects the whole
   * root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  private LoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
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
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No search is made; the root itself is taken as clContent, so the root of this layout must be
    // a ConstraintLayout for both casts to pass.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    // Both constructor arguments refer to one view object.
    return new LoginActivityLoginBinding((ConstraintLayout) rootView, clContent);
  }
}
