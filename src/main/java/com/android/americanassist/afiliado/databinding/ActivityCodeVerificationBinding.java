/*
 * Wraps the view tree of the activity_code_verification layout so callers get typed references to
 * its nine child views without looking each one up. Both inflate overloads build the tree and pass
 * it to bind. bind resolves every child by ID in a fixed order and throws at the first one that is
 * absent, so a returned binding always has every field set. The root is cast to ConstraintLayout
 * and returned by getRoot.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCodeVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button2;

  @NonNull
  public final ImageView buttonGoVideoCall;

  @NonNull
  public final Button buttonSendAndNext;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextInputEditText textInputEdiTextAssistanceNumber;

  @NonNull
  public final TextInputLayout textInputLayoutAssistanceNumber;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewLoginVersion;

  private ActivityCodeVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button2, @NonNull ImageView buttonGoVideoCall,
      @NonNull Button buttonSendAndNext, @NonNull ImageView imageView4,
      @NonNull TextView textDescription, @NonNull TextInputEditText textInputEdiTextAssistanceNumber,
      @NonNull TextInputLayout textInputLayoutAssistanceNumber,
      @NonNull TextView textViewDescription, @NonNull TextView textViewLoginVersion) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonGoVideoCall = buttonGoVideoCall;
    this.buttonSendAndNext = buttonSendAndNext;
    this.imageView4 = imageView4;
    this.textDescription = textDescription;
    this.textInputEdiTextAssistanceNumber = textInputEdiTextAssistanceNumber;
    this.textInputLayoutAssistanceNumber = textInputLayoutAssistanceNumber;
    this.textViewDescription = textViewDescription;
    this.textViewLoginVersion = textViewLoginVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a parent and
    // stays detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false even when attaching is requested, because true would make
    // it return the parent rather than the layout's own root, and bind needs that root. The parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_code_verification, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming exactly the
    // view that was not found. For example, if button2 is found but the video-call image is not,
    // id holds the button_go_video_call ID and the exception reports that view.
    missingId: {
      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // This ID, like two more below, is read from another package's R class rather than the app's
      // own. It must equal the ID the inflated layout gave the view, otherwise the lookup returns
      // null and bind throws.
      id = com.addiuva_sin_fronteras.R.id.button_go_video_call;
      ImageView buttonGoVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoVideoCall == null) {
        break missingId;
      }

      id = R.id.buttonSendAndNext;
      Button buttonSendAndNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendAndNext == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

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

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.textViewLoginVersion;
      TextView textViewLoginVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginVersion == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed. The cast requires the layout's
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCodeVerificationBinding((ConstraintLayout) rootView, button2,
          buttonGoVideoCall, buttonSendAndNext, imageView4, textDescription,
          textInputEdiTextAssistanceNumber, textInputLayoutAssistanceNumber, textViewDescription,
          textViewLoginVersion);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
