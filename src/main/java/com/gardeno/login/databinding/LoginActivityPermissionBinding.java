/*
 * Binds the login_activity_permission layout, holding a FrameLayout content area and a TitleLayout
 * title bar under a ConstraintLayout root. The inflate overloads build the tree and always hand it
 * to bind. Bind searches for fl_content and then tl_title, and calls the private constructor only
 * when both are present, so the public fields are never null.
 */
package com.gardeno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cl.titlelayout.widget.TitleLayout;
import com.gardeno.login.R;

public final class LoginActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final TitleLayout tlTitle;

    private LoginActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
                                           @NonNull TitleLayout tlTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.tlTitle = tlTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Attaching is left to addView below, so the inflater returns the layout root rather than
        // the parent, and bind works on that root.
        View root = inflater.inflate(R.layout.login_activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityPermissionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The content frame is searched for first, so it is the view named in the message when
            // both views are absent.
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.tl_title;
            // The generic findViewById casts to TitleLayout, so a view of another class under
            // tl_title throws ClassCastException instead of being reported as missing.
            TitleLayout tlTitle = rootView.findViewById(id);
            if (tlTitle == null) {
                break missingId;
            }

            return new LoginActivityPermissionBinding((ConstraintLayout) rootView, flContent, tlTitle);
        }
        // id holds whichever lookup just returned null: fl_content if the first search failed,
        // tl_title if only the second did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
