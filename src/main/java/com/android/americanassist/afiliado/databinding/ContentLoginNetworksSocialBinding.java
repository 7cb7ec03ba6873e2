/*
 * Inflates or wraps the social-network login layout and holds one final reference to each of its
 * thirteen required child views, plus the root ConstraintLayout. Both inflate overloads build the
 * tree from content_login_networks_social and hand its root to bind. bind resolves the views one
 * by one and either returns a complete binding or throws with the name of the first missing ID.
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

public final class ContentLoginNetworksSocialBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns the same instance each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSingInFacebook;

  @NonNull
  public final Button btnSingInGmail;

  @NonNull
  public final TextView button2;

  @NonNull
  public final Button buttonGoVideoCall;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView iniciarSesion;

  @NonNull
  public final TextView loginWithSms;

  @NonNull
  public final Switch switchRememberData;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputEditText textInputtextInputLayoutPhone;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textViewLoginVersion;

  /**
   * Called only from bind once all thirteen lookups have returned a view, so every argument is
   * non-null.
   */
  private ContentLoginNetworksSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSingInFacebook, @NonNull Button btnSingInGmail, @NonNull TextView button2,
      @NonNull Button buttonGoVideoCall, @NonNull ImageView imageView4,
      @NonNull TextView iniciarSesion, @NonNull TextView loginWithSms,
      @NonNull Switch switchRememberData, @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextInputEditText textInputtextInputLayoutPhone, @NonNull TextView textView16,
      @NonNull TextView textView22, @NonNull TextView textViewLoginVersion) {
    this.rootView = rootView;
    this.btnSingInFacebook = btnSingInFacebook;
    this.btnSingInGmail = btnSingInGmail;
    this.button2 = button2;
    this.buttonGoVideoCall = buttonGoVideoCall;
    this.imageView4 = imageView4;
    this.iniciarSesion = iniciarSesion;
    this.loginWithSms = loginWithSms;
    this.switchRememberData = switchRememberData;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputtextInputLayoutPhone = textInputtextInputLayoutPhone;
    this.textView16 = textView16;
    this.textView22 = textView22;
    this.textViewLoginVersion = textViewLoginVersion;
  }

  /**
   * The return type is narrowed to ConstraintLayout to match the cast that bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginNetworksSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after a detached inflate, so bind receives the layout root and not
   * the parent. A null parent combined with attachToParent true fails at addView.
   */
  @NonNull
  public static ContentLoginNetworksSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_login_networks_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so when several views are absent only the first one,
   * btnSingInFacebook before the others, is reported.
   */
  @NonNull
  public static ContentLoginNetworksSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, leaving id set to the lookup that found
    // nothing.
    missingId: {
      id = R.id.btnSingInFacebook;
      Button btnSingInFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnSingInFacebook == null) {
        break missingId;
      }

      id = R.id.btnSingInGmail;
      Button btnSingInGmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSingInGmail == null) {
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iniciarSesion;
      TextView iniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (iniciarSesion == null) {
        break missingId;
      }

      id = R.id.loginWithSms;
      TextView loginWithSms = ViewBindings.findChildViewById(rootView, id);
      if (loginWithSms == null) {
        break missingId;
      }

      id = R.id.switchRememberData;
      Switch switchRememberData = ViewBindings.findChildViewById(rootView, id);
      if (switchRememberData == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputtextInputLayoutPhone;
      TextInputEditText textInputtextInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputtextInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.textViewLoginVersion;
      TextView textViewLoginVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginVersion == null) {
        break missingId;
      }

      // Runs only if no lookup broke out of the block. The cast throws ClassCastException when the
      // root is some other view type.
      return new ContentLoginNetworksSocialBinding((ConstraintLayout) rootView, btnSingInFacebook,
          btnSingInGmail, button2, buttonGoVideoCall, imageView4, iniciarSesion, loginWithSms,
          switchRememberData, textInputLayoutPhone, textInputtextInputLayoutPhone, textView16,
          textView22, textViewLoginVersion);
    }
    // The failing numeric ID is converted to its resource name, so the message reads as a readable
    // package:type/entry string rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
