/*
 * Binds the login_activity_web_test layout, holding an EditText for IP input and two TextViews
 * under a ConstraintLayout root. The inflate overloads build the tree and hand it to bind, which
 * looks up et_ip, tv_add and tv_ip in that order. The private constructor is reached only when all
 * three are found, so the public fields are never null.
 */
package com.gardeno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardeno.login.R;

public final class LoginActivityWebTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as EditText, so the lookup in bind fails with ClassCastException if et_ip names a
     * plain TextView.
     */
    @NonNull
    public final EditText etIp;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvIp;

    private LoginActivityWebTestBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etIp,
                                        @NonNull TextView tvAdd, @NonNull TextView tvIp) {
        this.rootView = rootView;
        this.etIp = etIp;
        this.tvAdd = tvAdd;
        this.tvIp = tvIp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityWebTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityWebTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is told not to attach, and any attaching is done below; a null parent works
        // only with attachToParent false.
        View root = inflater.inflate(R.layout.login_activity_web_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityWebTestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The input field is checked first, so it is the one reported when several views are
            // missing.
            id = R.id.et_ip;
            EditText etIp = rootView.findViewById(id);
            if (etIp == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            TextView tvIp = rootView.findViewById(id);
            if (tvIp == null) {
                break missingId;
            }

            // All three views were found. tvAdd and tvIp share a type, so their order in this call
            // must match the constructor's parameters.
            return new LoginActivityWebTestBinding((ConstraintLayout) rootView, etIp, tvAdd, tvIp);
        }
        // The message uses the full resource name of id, which at this point names the first view
        // in lookup order that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
