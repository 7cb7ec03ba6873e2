package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are built only by bind. The fields are final and set once, so they keep pointing at
 * the views of the tree they were bound to.
 */
public final class CustomDialogOneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirmar;

  @NonNull
  public final TextInputLayout inputIdentificationnumber;

  @NonNull
  public final TextInputEditText textInputEditTextIdentificationNumber;

  @NonNull
  public final TextView textViewMessage2;

  @NonNull
  public final TextView textViewTitle2;

  private CustomDialogOneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirmar, @NonNull TextInputLayout inputIdentificationnumber,
      @NonNull TextInputEditText textInputEditTextIdentificationNumber,
      @NonNull TextView textViewMessage2, @NonNull TextView textViewTitle2) {
    this.rootView = rootView;
    this.buttonConfirmar = buttonConfirmar;
    this.inputIdentificationnumber = inputIdentificationnumber;
    this.textInputEditTextIdentificationNumber = textInputEditTextIdentificationNumber;
    this.textViewMessage2 = textViewMessage2;
    this.textViewTitle2 = textViewTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogOneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so layout_ attributes on the layout's
    // root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogOneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_one_input, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogOneInputBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    // Each step overwrites id before its lookup, so on a break id names exactly the view that
    // failed. For example, if the button is found but input_identificationnumber is not, the
    // message names input_identificationnumber and the last three lookups never run.
    missingId: {
      id = R.id.button_confirmar;
      Button buttonConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmar == null) {
        break missingId;
      }

      id = R.id.input_identificationnumber;
      TextInputLayout inputIdentificationnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputIdentificationnumber == null) {
        break missingId;
      }

      id = R.id.textInputEditTextIdentificationNumber;
      TextInputEditText textInputEditTextIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.textView_message2;
      TextView textViewMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle2;
      TextView textViewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      return new CustomDialogOneInputBinding((ConstraintLayout) rootView, buttonConfirmar,
          inputIdentificationnumber, textInputEditTextIdentificationNumber, textViewMessage2,
          textViewTitle2);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
