/*
 * Binds the login_activity_splash layout, holding a logo ImageView and two TextViews for the app
 * name and version under a ConstraintLayout root. Both inflate overloads send the tree to bind,
 * which fetches the three views in order and stops at the first one it cannot find. Instances come
 * only from bind through the private constructor, so callers can use all fields without null
 * checks.
 */
package com.gardeno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.login.R;

public final class LoginActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView splashIvLogo;
    @NonNull
    public final TextView splashTvAppName;
    @NonNull
    public final TextView splashTvVersion;

    private LoginActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView splashIvLogo,
                                       @NonNull TextView splashTvAppName, @NonNull TextView splashTvVersion) {
        this.rootView = rootView;
        this.splashIvLogo = splashIvLogo;
        this.splashTvAppName = splashTvAppName;
        this.splashTvVersion = splashTvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching happens
        // below, so that the returned root and not the parent reaches bind.
        View root = inflater.inflate(R.layout.login_activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivitySplashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed check leaves this block early with id set to the view just tried. With the
        // logo present and the app name missing, the break follows the second lookup and the
        // message names splash_tv_app_name.
        missingId:
        {
            // The search covers the root and all its descendants, and the first view found with
            // the id is the one bound.
            id = R.id.splash_iv_logo;
            ImageView splashIvLogo = rootView.findViewById(id);
            if (splashIvLogo == null) {
                break missingId;
            }

            id = R.id.splash_tv_app_name;
            TextView splashTvAppName = rootView.findViewById(id);
            if (splashTvAppName == null) {
                break missingId;
            }

            id = R.id.splash_tv_version;
            TextView splashTvVersion = rootView.findViewById(id);
            if (splashTvVersion == null) {
                break missingId;
            }

            // Argument order follows the constructor: logo, app name, version. The two TextView
            // parameters share a type, so swapping them would compile but bind the wrong views.
            return new LoginActivitySplashBinding((ConstraintLayout) rootView, splashIvLogo, splashTvAppName,
                    splashTvVersion);
        }
        // The name comes from the resources of the root view, so this lookup needs the id to exist
        // in those resources, which holds for an id taken from R.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
