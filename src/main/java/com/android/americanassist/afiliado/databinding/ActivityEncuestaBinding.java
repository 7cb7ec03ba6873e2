/*
 * Wraps the activity_encuesta layout, whose root is a RelativeLayout, in typed fields for two
 * buttons, a LinearLayout and an ImageView. The inflate overloads build the view tree and pass it
 * to bind, which looks up each child by ID in a fixed order and throws if any is absent, so a
 * returned binding never holds a null field.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ActivityEncuestaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonCanceled;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView imageQuestion;

    @NonNull
    public final Button responder;

    private ActivityEncuestaBinding(@NonNull RelativeLayout rootView,
            @NonNull Button buttonCanceled, @NonNull LinearLayout content,
            @NonNull ImageView imageQuestion, @NonNull Button responder) {
        this.rootView = rootView;
        this.buttonCanceled = buttonCanceled;
        this.content = content;
        this.imageQuestion = imageQuestion;
        this.responder = responder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEncuestaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEncuestaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand keeps root as the
        // inflated view rather than the parent; passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_encuesta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEncuestaBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block with id holding the first missing
        // ID, which is then turned into a name for the exception message.
        missingId: {
            id = R.id.buttonCanceled;
            Button buttonCanceled = ViewBindings.findChildViewById(rootView, id);
            if (buttonCanceled == null) {
                break missingId;
            }

            // This ID comes from the preference library's R class, not the app's, but it is still
            // searched for inside this root.
            id = androidx.preference.R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imageQuestion;
            ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
            if (imageQuestion == null) {
                break missingId;
            }

            id = R.id.responder;
            Button responder = ViewBindings.findChildViewById(rootView, id);
            if (responder == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a RelativeLayout.
            return new ActivityEncuestaBinding((RelativeLayout) rootView, buttonCanceled, content,
                    imageQuestion, responder);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
