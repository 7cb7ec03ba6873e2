/*
 * Inflates or wraps the login layout and holds one final reference to each of its sixteen required
 * child views, plus the root ConstraintLayout. Both inflate overloads build the tree from
 * content_login and pass its root to bind. bind looks up every view by ID in turn and either
 * returns a filled binding or throws, naming the first ID it could not find. No field changes
 * after construction, so each binding stays tied to the one view tree it was built from.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView button2;

  @NonNull
  public final Button buttonGoVideoCall;

  @NonNull
  public final ConstraintLayout contText;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView recuperarContra;

  @NonNull
  public final Switch switchRememberData;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  @NonNull
  public final TextInputLayout textInputLayoutDocument;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputLayoutUser;

  @NonNull
  public final TextInputEditText textInputtextInputLayoutPhone;

  @NonNull
  public final TextInputEditText textInputtextInputLayoutUsername;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textViewLoginVersion;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments can be null
   * here.
   */
  private ContentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView button2, @NonNull Button buttonGoVideoCall,
      @NonNull ConstraintLayout contText, @NonNull ImageView imageView4,
      @NonNull TextView recuperarContra, @NonNull Switch switchRememberData,
      @NonNull TextView text, @NonNull TextInputEditText textInputEditTextPassword,
      @NonNull TextInputLayout textInputLayoutDocument, @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextInputLayout textInputLayoutUser,
      @NonNull TextInputEditText textInputtextInputLayoutPhone,
      @NonNull TextInputEditText textInputtextInputLayoutUsername, @NonNull TextView textView16,
      @NonNull TextView textViewLoginVersion) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.buttonGoVideoCall = buttonGoVideoCall;
    this.contText = contText;
    this.imageView4 = imageView4;
    this.recuperarContra = recuperarContra;
    this.switchRememberData = switchRememberData;
    this.text = text;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputLayoutDocument = textInputLayoutDocument;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutUser = textInputLayoutUser;
    this.textInputtextInputLayoutPhone = textInputtextInputLayoutPhone;
    this.textInputtextInputLayoutUsername = textInputtextInputLayoutUsername;
    this.textView16 = textView16;
    this.textViewLoginVersion = textViewLoginVersion;
  }

  /**
   * The return type is narrowed to ConstraintLayout because bind has already cast the root to that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, because with true the inflater returns the
    // parent rather than the layout's own root, and bind needs the root. Attaching is then done by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as it contains every required ID. Lookups run
   * in field order and stop at the first miss.
   */
  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Any break skips the constructor and lands on the
    // throw below, with id still holding the ID that failed.
    missingId: {
      id = com.facebook.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.button_go_video_call;
      Button buttonGoVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoVideoCall == null) {
        break missingId;
      }

      id = R.id.cont_text;
      ConstraintLayout contText = ViewBindings.findChildViewById(rootView, id);
      if (contText == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.recuperarContra;
      TextView recuperarContra = ViewBindings.findChildViewById(rootView, id);
      if (recuperarContra == null) {
        break missingId;
      }

      id = R.id.switchRememberData;
      Switch switchRememberData = ViewBindings.findChildViewById(rootView, id);
      if (switchRememberData == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPassword;
      TextInputEditText textInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDocument;
      TextInputLayout textInputLayoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDocument == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUser;
      TextInputLayout textInputLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUser == null) {
        break missingId;
      }

      id = R.id.textInputtextInputLayoutPhone;
      TextInputEditText textInputtextInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputtextInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputtextInputLayoutUsername;
      TextInputEditText textInputtextInputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputtextInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.textViewLoginVersion;
      TextView textViewLoginVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginVersion == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups found a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ContentLoginBinding((ConstraintLayout) rootView, button, button2, buttonGoVideoCall,
          contText, imageView4, recuperarContra, switchRememberData, text, textInputEditTextPassword,
          textInputLayoutDocument, textInputLayoutPhone, textInputLayoutUser,
          textInputtextInputLayoutPhone, textInputtextInputLayoutUsername, textView16,
          textViewLoginVersion);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so a missing button2
    // is reported with an ending of id/button2. The exception is a NullPointerException, not a
    // checked one, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
