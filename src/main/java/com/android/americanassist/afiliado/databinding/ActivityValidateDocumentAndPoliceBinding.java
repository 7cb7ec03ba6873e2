/*
 * Gives typed, non-null access to every view with an id in the
 * activity_validate_document_and_police layout. The included app bar is exposed as its own binding
 * rather than as a raw view. Both inflate overloads end in bind, and bind is the only place an
 * instance is built. It looks the views up one by one in a fixed order and stops at the first
 * absent one, so an instance exists only when all seventeen lookups succeed. The root must be a
 * ConstraintLayout, and a missing id surfaces as an exception that names the resource.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ActivityValidateDocumentAndPoliceBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonValidate;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectedPolice;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView imageView16;

  /**
   * Holds the binding of the included app bar layout, so its child views are reached through that
   * object's own fields instead of being looked up again.
   */
  @NonNull
  public final ActionBarStyleCustomBinding includeAppBar;

  @NonNull
  public final TextView seeTermsAndCordinates;

  @NonNull
  public final Switch switchTermsAndConditions;

  /**
   * Each of these four edit fields has a matching TextInputLayout field further down. Both members
   * of a pair are bound independently by id, so a pair is usable only when both ids exist in the
   * layout.
   */
  @NonNull
  public final TextInputEditText textInputEditTextDocumentNumber;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  @NonNull
  public final TextInputEditText textInputEditTextPasswordConfirmate;

  @NonNull
  public final TextInputEditText textInputEditTextUsername;

  @NonNull
  public final TextInputLayout textInputLayoutDocument;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPasswordConfirmate;

  @NonNull
  public final TextInputLayout textInputLayoutUsername;

  @NonNull
  public final TextView textViewNumberPolice;

  /**
   * Private so that bind is the only way to get an instance, which guarantees every field below
   * was found non-null before construction.
   */
  private ActivityValidateDocumentAndPoliceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonValidate, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutSelectedPolice,
      @NonNull FrameLayout frameLayoutContainer, @NonNull ImageView imageView16,
      @NonNull ActionBarStyleCustomBinding includeAppBar, @NonNull TextView seeTermsAndCordinates,
      @NonNull Switch switchTermsAndConditions,
      @NonNull TextInputEditText textInputEditTextDocumentNumber,
      @NonNull TextInputEditText textInputEditTextPassword,
      @NonNull TextInputEditText textInputEditTextPasswordConfirmate,
      @NonNull TextInputEditText textInputEditTextUsername,
      @NonNull TextInputLayout textInputLayoutDocument,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPasswordConfirmate,
      @NonNull TextInputLayout textInputLayoutUsername, @NonNull TextView textViewNumberPolice) {
    this.rootView = rootView;
    this.buttonValidate = buttonValidate;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutSelectedPolice = constraintLayoutSelectedPolice;
    this.frameLayoutContainer = frameLayoutContainer;
    this.imageView16 = imageView16;
    this.includeAppBar = includeAppBar;
    this.seeTermsAndCordinates = seeTermsAndCordinates;
    this.switchTermsAndConditions = switchTermsAndConditions;
    this.textInputEditTextDocumentNumber = textInputEditTextDocumentNumber;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputEditTextPasswordConfirmate = textInputEditTextPasswordConfirmate;
    this.textInputEditTextUsername = textInputEditTextUsername;
    this.textInputLayoutDocument = textInputLayoutDocument;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPasswordConfirmate = textInputLayoutPasswordConfirmate;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.textViewNumberPolice = textViewNumberPolice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. With a null parent the inflater cannot
   * build layout params for the root, so the root's layout_ attributes from the XML are not
   * applied.
   */
  @NonNull
  public static ActivityValidateDocumentAndPoliceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateDocumentAndPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // layout params generated by that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_validate_document_and_police, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that now sit
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityValidateDocumentAndPoliceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Each lookup assigns id before searching. On a break, id names exactly the view that was
    // absent, and nothing after it is searched.
    missingId: {
      // Lookups follow this fixed order. For example, if the first five views exist but
      // includeAppBar does not, the block breaks with id equal to R.id.includeAppBar, and the
      // lookups from seeTermsAndCordinates through textViewNumberPolice never run.
      id = R.id.buttonValidate;
      Button buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSelectedPolice;
      ConstraintLayout constraintLayoutSelectedPolice = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelectedPolice == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.includeAppBar;
      // Found as a plain View because the include's root type is decided by the included layout;
      // it is then wrapped in a nested binding.
      View includeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBar == null) {
        break missingId;
      }
      // Whatever checks ActionBarStyleCustomBinding.bind makes on the included views run here,
      // before the remaining lookups below.
      ActionBarStyleCustomBinding binding_includeAppBar = ActionBarStyleCustomBinding.bind(includeAppBar);

      id = R.id.seeTermsAndCordinates;
      TextView seeTermsAndCordinates = ViewBindings.findChildViewById(rootView, id);
      if (seeTermsAndCordinates == null) {
        break missingId;
      }

      id = R.id.switchTermsAndConditions;
      Switch switchTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (switchTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.textInputEditTextDocumentNumber;
      TextInputEditText textInputEditTextDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDocumentNumber == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPassword;
      TextInputEditText textInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPasswordConfirmate;
      TextInputEditText textInputEditTextPasswordConfirmate = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPasswordConfirmate == null) {
        break missingId;
      }

      id = R.id.textInputEditTextUsername;
      TextInputEditText textInputEditTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextUsername == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDocument;
      TextInputLayout textInputLayoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDocument == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPasswordConfirmate;
      TextInputLayout textInputLayoutPasswordConfirmate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPasswordConfirmate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUsername;
      TextInputLayout textInputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.textViewNumberPolice;
      TextView textViewNumberPolice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberPolice == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The cast requires the root passed to
      // bind to be a ConstraintLayout; otherwise a ClassCastException is thrown here instead of a
      // missing-view error.
      return new ActivityValidateDocumentAndPoliceBinding((ConstraintLayout) rootView, buttonValidate,
          constraintLayout, constraintLayoutSelectedPolice, frameLayoutContainer, imageView16,
          binding_includeAppBar, seeTermsAndCordinates, switchTermsAndConditions,
          textInputEditTextDocumentNumber, textInputEditTextPassword,
          textInputEditTextPasswordConfirmate, textInputEditTextUsername, textInputLayoutDocument,
          textInputLayoutPassword, textInputLayoutPasswordConfirmate, textInputLayoutUsername,
          textViewNumberPolice);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so the failure shows at bind time
    // instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
