/*
 * Wraps the activity_main layout, where every child view is optional: each field is nullable and
 * bind never throws for a missing child, so callers must check each field before use. The root is
 * kept as a plain View, so no cast is made and any root class is accepted. Inflation follows the
 * same inflate-then-bind path as the other layout bindings.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Null when the bound tree has no view with this ID; the same holds for all six public fields.
     */
    @Nullable
    public final Button buttonDoNetworkTest;

    @Nullable
    public final Button buttonJoin;

    @Nullable
    public final EditText channelName;

    @Nullable
    public final EditText encryptionKey;

    @Nullable
    public final Spinner encryptionMode;

    @Nullable
    public final Toolbar toolbar;

    /**
     * Takes the children as they were found, nulls included, without checking any of them.
     */
    private ActivityMainBinding(@NonNull View rootView, @Nullable Button buttonDoNetworkTest,
            @Nullable Button buttonJoin, @Nullable EditText channelName,
            @Nullable EditText encryptionKey, @Nullable Spinner encryptionMode,
            @Nullable Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonDoNetworkTest = buttonDoNetworkTest;
        this.buttonJoin = buttonJoin;
        this.channelName = channelName;
        this.encryptionKey = encryptionKey;
        this.encryptionMode = encryptionMode;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand keeps the binding root as the
        // inflated view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // All views are optional in this layout, so missing ones stay null.
        Button buttonDoNetworkTest = ViewBindings.findChildViewById(rootView, R.id.button_do_network_test);

        Button buttonJoin = ViewBindings.findChildViewById(rootView, R.id.button_join);

        EditText channelName = ViewBindings.findChildViewById(rootView, R.id.channel_name);

        EditText encryptionKey = ViewBindings.findChildViewById(rootView, R.id.encryption_key);

        Spinner encryptionMode = ViewBindings.findChildViewById(rootView, R.id.encryption_mode);

        // The toolbar ID comes from the com.addiuva_sin_fronteras R class, not the app's own.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.addiuva_sin_fronteras.R.id.toolbar);

        // The root is passed uncast, unlike the sibling bindings, so this step cannot fail on the
        // root's type.
        return new ActivityMainBinding(rootView, buttonDoNetworkTest, buttonJoin, channelName,
                encryptionKey, encryptionMode, toolbar);
    }
}
