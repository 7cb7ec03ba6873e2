/*
 * Wraps the activity_login_networks_social layout, whose only bound view is its CoordinatorLayout
 * root; bind makes no child lookups and only checks for null and casts.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.americanassist.afiliado.R;

public final class ActivityLoginNetworksSocialBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private ActivityLoginNetworksSocialBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginNetworksSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginNetworksSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand keeps the binding root as the
        // inflated view; true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_login_networks_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginNetworksSocialBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only place a null root is reported.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new ActivityLoginNetworksSocialBinding((CoordinatorLayout) rootView);
    }
}
