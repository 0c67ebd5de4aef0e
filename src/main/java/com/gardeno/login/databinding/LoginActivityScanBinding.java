/*
 * Binds the login_activity_scan layout, holding a TitleLayout title bar and a ZXingView scanner
 * view under a ConstraintLayout root. Inflation always passes through bind, which finds both views
 * in order and, only if both are present, creates the binding through the private constructor. A
 * missing view ends in a NullPointerException that names it.
 */
package com.gardeno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cl.titlelayout.widget.TitleLayout;
import com.gardeno.login.R;

public final class LoginActivityScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TitleLayout tlTitle;
    @NonNull
    public final ZXingView zxvScan;

    private LoginActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull TitleLayout tlTitle,
                                     @NonNull ZXingView zxvScan) {
        this.rootView = rootView;
        this.tlTitle = tlTitle;
        this.zxvScan = zxvScan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // A non-null parent lets the root's layout_* attributes apply; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.login_activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityScanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The title is searched for first. If it is missing, the scanner lookup never runs.
            id = R.id.tl_title;
            TitleLayout tlTitle = rootView.findViewById(id);
            if (tlTitle == null) {
                break missingId;
            }

            id = R.id.zxv_scan;
            // The assignment casts to ZXingView, so the view under zxv_scan must be that class or
            // a subclass, or a ClassCastException is thrown here.
            ZXingView zxvScan = rootView.findViewById(id);
            if (zxvScan == null) {
                break missingId;
            }

            return new LoginActivityScanBinding((ConstraintLayout) rootView, tlTitle, zxvScan);
        }
        // Control only reaches this point through a break, with id set to tl_title or zxv_scan,
        // whichever search failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
