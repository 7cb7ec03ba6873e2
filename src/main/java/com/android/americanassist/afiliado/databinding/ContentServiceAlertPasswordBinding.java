/*
 * Wraps the content_service_alert_password layout, whose root is a ConstraintLayout, and exposes
 * its input field, button, spinner and two text views. Both inflate overloads build the tree and
 * call bind. bind looks up the five ids in order and throws, naming the first missing one. A
 * holder is returned only when all five are present.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ContentServiceAlertPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain EditText, so only EditText members are reachable here, whatever subclass the
   * layout declares.
   */
  @NonNull
  public final EditText editTextRecordarPassword;

  @NonNull
  public final Button enviarRecuperacionContrasenna;

  @NonNull
  public final Spinner spinnerClientId;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private ContentServiceAlertPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextRecordarPassword,
      @NonNull Button enviarRecuperacionContrasenna, @NonNull Spinner spinnerClientId,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextRecordarPassword = editTextRecordarPassword;
    this.enviarRecuperacionContrasenna = enviarRecuperacionContrasenna;
    this.spinnerClientId = spinnerClientId;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServiceAlertPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServiceAlertPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The explicit addView below does, so a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.content_service_alert_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServiceAlertPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves the failing view's id for the message after
    // the block.
    missingId: {
      id = R.id.edit_text_recordar_password;
      EditText editTextRecordarPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextRecordarPassword == null) {
        break missingId;
      }

      id = R.id.enviar_recuperacion_contrasenna;
      Button enviarRecuperacionContrasenna = ViewBindings.findChildViewById(rootView, id);
      if (enviarRecuperacionContrasenna == null) {
        break missingId;
      }

      // The lookup is typed by the assignment target: a view with this id that is not a Spinner
      // causes a ClassCastException, not a null result.
      id = R.id.spinnerClientId;
      Spinner spinnerClientId = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClientId == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ContentServiceAlertPasswordBinding((ConstraintLayout) rootView,
          editTextRecordarPassword, enviarRecuperacionContrasenna, spinnerClientId, textViewMessage,
          textViewTitle);
    }
    // Example: if only textViewTitle is missing, the other four resolve, and the message ends with
    // id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
