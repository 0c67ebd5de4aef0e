/*
 * Binds the login_fragment_privacy layout, holding accept, cancel and content TextViews under a
 * ConstraintLayout root. Inflation always ends in bind, which checks the three views in that
 * order, and only a complete set reaches the private constructor. A layout missing any of them
 * throws from bind with that view's resource name.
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

public final class LoginFragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrivacyAccept;

  @NonNull
  public final TextView tvPrivacyCancel;

  @NonNull
  public final TextView tvPrivacyContent;

  /**
   * All three parameters are TextViews, so the compiler cannot catch a wrong argument order. The
   * call in bind must keep accept, cancel and content in this order.
   */
  private LoginFragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrivacyAccept, @NonNull TextView tvPrivacyCancel,
      @NonNull TextView tvPrivacyContent) {
    this.rootView = rootView;
    this.tvPrivacyAccept = tvPrivacyAccept;
    this.tvPrivacyCancel = tvPrivacyCancel;
    this.tvPrivacyContent = tvPrivacyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so that the layout root and not the parent is returned and
    // bound; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.login_fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Accept is looked up first. If both accept and cancel are missing, the break comes here and
      // only tv_privacy_accept is named.
      id = R.id.tv_privacy_accept;
      TextView tvPrivacyAccept = rootView.findViewById(id);
      if (tvPrivacyAccept == null) {
        break missingId;
      }

      id = R.id.tv_privacy_cancel;
      TextView tvPrivacyCancel = rootView.findViewById(id);
      if (tvPrivacyCancel == null) {
        break missingId;
      }

      // This id also appears in the permission authorize layout's binding, but findViewById here
      // searches only the tree under this rootView.
      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = rootView.findViewById(id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      return new LoginFragmentPrivacyBinding((ConstraintLayout) rootView, tvPrivacyAccept,
          tvPrivacyCancel, tvPrivacyContent);
    }
    // This code is reached only by a break, so id is never unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
