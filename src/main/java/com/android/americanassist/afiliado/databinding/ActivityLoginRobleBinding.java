/*
 * Wraps the activity_login_roble layout, with a ScrollView root, in typed fields for a button, a
 * logo image, a switch, three text inputs each with its TextInputLayout, and two text views. The
 * inflate overloads create the view tree and pass it to bind, which requires all eleven children
 * and checks them in declared order. On the first missing ID it stops and throws
 * NullPointerException naming that resource, so a returned binding has no null fields.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginRobleBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageViewLogo;

    /**
     * Declared as android.widget.Switch, so the layout's view with this ID must be that class or a
     * subclass.
     */
    @NonNull
    public final Switch switchRememberData;

    @NonNull
    public final TextInputEditText textInputEditTextDpi;

    @NonNull
    public final TextInputEditText textInputEditTextLicensePlate;

    @NonNull
    public final TextInputEditText textInputEditTextNit;

    @NonNull
    public final TextInputLayout textInputLayoutDpi;

    @NonNull
    public final TextInputLayout textInputLayoutLicensePlate;

    @NonNull
    public final TextInputLayout textInputLayoutNit;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textViewLoginVersion;

    /**
     * Private so that only bind creates instances, after every lookup succeeded.
     */
    private ActivityLoginRobleBinding(@NonNull ScrollView rootView, @NonNull Button button,
            @NonNull ImageView imageViewLogo, @NonNull Switch switchRememberData,
            @NonNull TextInputEditText textInputEditTextDpi,
            @NonNull TextInputEditText textInputEditTextLicensePlate,
            @NonNull TextInputEditText textInputEditTextNit,
            @NonNull TextInputLayout textInputLayoutDpi,
            @NonNull TextInputLayout textInputLayoutLicensePlate,
            @NonNull TextInputLayout textInputLayoutNit, @NonNull TextView textView23,
            @NonNull TextView textViewLoginVersion) {
        this.rootView = rootView;
        this.button = button;
        this.imageViewLogo = imageViewLogo;
        this.switchRememberData = switchRememberData;
        this.textInputEditTextDpi = textInputEditTextDpi;
        this.textInputEditTextLicensePlate = textInputEditTextLicensePlate;
        this.textInputEditTextNit = textInputEditTextNit;
        this.textInputLayoutDpi = textInputLayoutDpi;
        this.textInputLayoutLicensePlate = textInputLayoutLicensePlate;
        this.textInputLayoutNit = textInputLayoutNit;
        this.textView23 = textView23;
        this.textViewLoginVersion = textViewLoginVersion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginRobleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginRobleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand keeps the binding root as the
        // inflated view; true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login_roble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginRobleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id holding the missing view's ID,
        // which the code after the block turns into the exception message.
        missingId: {
            // The button's ID is taken from the com.facebook R class, not the app's, but the
            // lookup still searches this layout, so the view must carry that ID.
            id = com.facebook.R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image_view_logo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = R.id.switchRememberData;
            // The type check happens at this assignment, so a view with this ID of another switch
            // class throws ClassCastException rather than the missing-view message.
            Switch switchRememberData = ViewBindings.findChildViewById(rootView, id);
            if (switchRememberData == null) {
                break missingId;
            }

            // Each edit text is looked up before the TextInputLayouts; the order changes only
            // which ID is named when several are missing, e.g. with both textInputEditTextDpi and
            // textInputLayoutDpi absent the message names the edit text.
            id = R.id.textInputEditTextDpi;
            TextInputEditText textInputEditTextDpi = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextDpi == null) {
                break missingId;
            }

            id = R.id.textInputEditTextLicensePlate;
            TextInputEditText textInputEditTextLicensePlate = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextLicensePlate == null) {
                break missingId;
            }

            id = R.id.textInputEditTextNit;
            TextInputEditText textInputEditTextNit = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextNit == null) {
                break missingId;
            }

            id = R.id.textInputLayoutDpi;
            TextInputLayout textInputLayoutDpi = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutDpi == null) {
                break missingId;
            }

            id = R.id.textInputLayoutLicensePlate;
            TextInputLayout textInputLayoutLicensePlate = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutLicensePlate == null) {
                break missingId;
            }

            id = R.id.textInputLayoutNit;
            TextInputLayout textInputLayoutNit = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutNit == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            // Taken from the com.addiuva_sin_fronteras R class instead of the app's own.
            id = com.addiuva_sin_fronteras.R.id.textViewLoginVersion;
            TextView textViewLoginVersion = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScrollView.
            return new ActivityLoginRobleBinding((ScrollView) rootView, button, imageViewLogo,
                    switchRememberData, textInputEditTextDpi, textInputEditTextLicensePlate,
                    textInputEditTextNit, textInputLayoutDpi, textInputLayoutLicensePlate,
                    textInputLayoutNit, textView23, textViewLoginVersion);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
