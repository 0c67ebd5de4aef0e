/*
 * Binds the login_fragment_permission_authorize layout, holding a RecyclerView for privacy items
 * and two TextViews under a ConstraintLayout root. Both inflate overloads lead to bind, which
 * finds rcv_privacy, tv_permission_granted and tv_privacy_content in turn and builds the binding
 * through the private constructor only when every one is present. Any missing view ends the
 * binding with a NullPointerException that names it.
 */
package com.gardeno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardeno.login.R;

public final class LoginFragmentPermissionAuthorizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Only the view is held here; any adapter or layout manager must be set by the code that uses
     * the binding.
     */
    @NonNull
    public final RecyclerView rcvPrivacy;
    @NonNull
    public final TextView tvPermissionGranted;
    @NonNull
    public final TextView tvPrivacyContent;

    private LoginFragmentPermissionAuthorizeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvPrivacy,
                                                    @NonNull TextView tvPermissionGranted,
                                                    @NonNull TextView tvPrivacyContent) {
        this.rootView = rootView;
        this.rcvPrivacy = rcvPrivacy;
        this.tvPermissionGranted = tvPermissionGranted;
        this.tvPrivacyContent = tvPrivacyContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentPermissionAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentPermissionAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without being attached to. The manual addView below
        // keeps the returned view as the layout root, which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.login_fragment_permission_authorize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentPermissionAuthorizeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The list is looked up first. If it is missing, neither TextView is searched for and
            // the message names rcv_privacy.
            id = R.id.rcv_privacy;
            RecyclerView rcvPrivacy = rootView.findViewById(id);
            if (rcvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_permission_granted;
            // A null result is the only failure that leads to the break; a view of the wrong class
            // under this id throws ClassCastException on assignment instead.
            TextView tvPermissionGranted = rootView.findViewById(id);
            if (tvPermissionGranted == null) {
                break missingId;
            }

            id = R.id.tv_privacy_content;
            TextView tvPrivacyContent = rootView.findViewById(id);
            if (tvPrivacyContent == null) {
                break missingId;
            }

            // This point is reached only when all three lookups succeeded, so every field of the
            // new binding is non-null.
            return new LoginFragmentPermissionAuthorizeBinding((ConstraintLayout) rootView, rcvPrivacy,
                    tvPermissionGranted, tvPrivacyContent);
        }
        // id still holds the value set just before the failed lookup, because each break comes
        // right after its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
