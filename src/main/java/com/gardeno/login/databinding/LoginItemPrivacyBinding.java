/*
 * Binds one row of the login_item_privacy layout, holding a title and a description TextView under
 * a ConstraintLayout root. Both inflate overloads end in bind, which looks up the description
 * first and the title second, and builds the binding through the private constructor only when
 * both are found.
 */
package com.gardeno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.login.R;

public final class LoginItemPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrivacyDescription;

  @NonNull
  public final TextView tvPrivacyTitle;

  /**
   * The description comes before the title in both the parameters and the fields. bind passes them
   * in that order, and since the types match, a swap would go unnoticed by the compiler.
   */
  private LoginItemPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrivacyDescription, @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.tvPrivacyDescription = tvPrivacyDescription;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row take its layout params from the parent while staying
    // detached unless attachToParent is true; a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.login_item_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With the description missing, the title lookup is skipped and the message names
      // tv_privacy_description even if the title is absent as well.
      id = R.id.tv_privacy_description;
      TextView tvPrivacyDescription = rootView.findViewById(id);
      if (tvPrivacyDescription == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = rootView.findViewById(id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      return new LoginItemPrivacyBinding((ConstraintLayout) rootView, tvPrivacyDescription,
          tvPrivacyTitle);
    }
    // getResourceName turns id back into its package:type/entry name for the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
