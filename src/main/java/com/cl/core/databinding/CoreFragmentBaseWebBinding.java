/*
 * Binds the core_fragment_base_web layout to typed fields. inflate builds the view tree, and bind
 * finds the title bar and the WebView by id and wraps them with the root. The fields are set once
 * in the constructor. A missing view ends binding with an exception instead of leaving a null
 * field.
 */
package com.cl.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cl.core.R;
import com.cl.titlelayout.widget.TitleLayout;

/**
 * Holds the title bar and the WebView of core_fragment_base_web.
 */
public final class CoreFragmentBaseWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleLayout tlTitle;

  @NonNull
  public final WebView web;

  private CoreFragmentBaseWebBinding(@NonNull ConstraintLayout rootView, @NonNull TitleLayout tlTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.tlTitle = tlTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params only. The view is
    // added by hand afterwards, and that step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.core_fragment_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentBaseWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl_title;
      TitleLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new CoreFragmentBaseWebBinding((ConstraintLayout) rootView, tlTitle, web);
    }
    // id still holds the last id tried, so the message names the first missing view. If tl_title
    // is absent, web is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
