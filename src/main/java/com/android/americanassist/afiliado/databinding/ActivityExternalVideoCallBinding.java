/*
 * Wraps the activity_external_video_call layout, with a ConstraintLayout root, in typed fields for
 * a country autocomplete field, an assistance-number input with its layout, two image views, a
 * button, two text views and a plain view. The inflate overloads create the tree and hand it to
 * bind, which checks the ten children one by one in declared order and fails on the first one
 * missing, naming its resource in the exception. Only bind calls the private constructor, and only
 * after every lookup succeeded, so all public fields are non-null.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityExternalVideoCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoCompleteTextView autoCompleteTextViewCountries;

    @NonNull
    public final ImageView buttonGoVideoCall;

    @NonNull
    public final Button buttonSendAndNext;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final TextInputEditText textInputEdiTextAssistanceNumber;

    @NonNull
    public final TextInputLayout textInputLayoutAssistanceNumber;

    @NonNull
    public final TextInputLayout textInputLayoutCountry;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewLoginVersion;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View view10;

    /**
     * Private so that instances come only from bind, after every required view has been found.
     */
    private ActivityExternalVideoCallBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView autoCompleteTextViewCountries,
            @NonNull ImageView buttonGoVideoCall, @NonNull Button buttonSendAndNext,
            @NonNull ImageView imageView4, @NonNull TextInputEditText textInputEdiTextAssistanceNumber,
            @NonNull TextInputLayout textInputLayoutAssistanceNumber,
            @NonNull TextInputLayout textInputLayoutCountry, @NonNull TextView textViewDescription,
            @NonNull TextView textViewLoginVersion, @NonNull View view10) {
        this.rootView = rootView;
        this.autoCompleteTextViewCountries = autoCompleteTextViewCountries;
        this.buttonGoVideoCall = buttonGoVideoCall;
        this.buttonSendAndNext = buttonSendAndNext;
        this.imageView4 = imageView4;
        this.textInputEdiTextAssistanceNumber = textInputEdiTextAssistanceNumber;
        this.textInputLayoutAssistanceNumber = textInputLayoutAssistanceNumber;
        this.textInputLayoutCountry = textInputLayoutCountry;
        this.textViewDescription = textViewDescription;
        this.textViewLoginVersion = textViewLoginVersion;
        this.view10 = view10;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExternalVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExternalVideoCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand keeps root as the
        // inflated view itself; passing true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_external_video_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExternalVideoCallBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing view's
        // ID, which the code after the block turns into the exception message.
        missingId: {
            id = R.id.autoCompleteTextViewCountries;
            AutoCompleteTextView autoCompleteTextViewCountries = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextViewCountries == null) {
                break missingId;
            }

            // This ID comes from the com.addiuva_sin_fronteras R class rather than the app's own,
            // yet the lookup still searches this root, so the inflated layout must contain a view
            // with that ID.
            id = com.addiuva_sin_fronteras.R.id.button_go_video_call;
            ImageView buttonGoVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonGoVideoCall == null) {
                break missingId;
            }

            id = R.id.buttonSendAndNext;
            // The type check happens when the result is assigned, so a view with this ID that is
            // not a Button throws ClassCastException instead of reaching the missing-view message.
            Button buttonSendAndNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendAndNext == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // The edit text and its TextInputLayout are looked up as separate children of the
            // root, and this one uses the other R class like button_go_video_call.
            id = com.addiuva_sin_fronteras.R.id.textInputEdiTextAssistanceNumber;
            TextInputEditText textInputEdiTextAssistanceNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputEdiTextAssistanceNumber == null) {
                break missingId;
            }

            id = R.id.textInputLayoutAssistanceNumber;
            TextInputLayout textInputLayoutAssistanceNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutAssistanceNumber == null) {
                break missingId;
            }

            id = R.id.textInputLayoutCountry;
            TextInputLayout textInputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutCountry == null) {
                break missingId;
            }

            // The order of lookups decides which ID is reported: if both text_view_description and
            // view10 are absent, the message names text_view_description, since the block exits at
            // the first failure.
            id = R.id.text_view_description;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            // Another ID taken from the com.addiuva_sin_fronteras R class.
            id = com.addiuva_sin_fronteras.R.id.textViewLoginVersion;
            TextView textViewLoginVersion = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginVersion == null) {
                break missingId;
            }

            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityExternalVideoCallBinding((ConstraintLayout) rootView,
                    autoCompleteTextViewCountries, buttonGoVideoCall, buttonSendAndNext, imageView4,
                    textInputEdiTextAssistanceNumber, textInputLayoutAssistanceNumber,
                    textInputLayoutCountry, textViewDescription, textViewLoginVersion, view10);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
