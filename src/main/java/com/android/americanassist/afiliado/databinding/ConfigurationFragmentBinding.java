/*
 * Wraps the configuration_fragment layout so callers get typed references to its buttons,
 * switches, app-code input fields, info texts and included app bar instead of looking views up by
 * id. Both inflate overloads lead into bind. bind resolves every required view under the root in a
 * fixed order and builds the holder only when all of them are found. The first absent id aborts
 * with a NullPointerException that names it. getRoot hands back the inflated ConstraintLayout for
 * the caller to place on screen.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ConfigurationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRestoreAppCode;

  @NonNull
  public final Button buttonSendAppCode;

  @NonNull
  public final ConstraintLayout configuration;

  @NonNull
  public final ConstraintLayout constraintlayoutChangeApp;

  @NonNull
  public final ConstraintLayout constraintlayoutProduction;

  @NonNull
  public final ConstraintLayout constraintlayoutTest;

  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding for the included app bar, built by ActionBarStyleCustomBinding.bind on the
   * include's root view rather than kept as a plain view reference.
   */
  @NonNull
  public final ActionBarStyleCustomBinding includeAppBar;

  @NonNull
  public final SwitchCompat switchCompatProduction;

  @NonNull
  public final SwitchCompat switchCompatTest;

  @NonNull
  public final TextInputLayout textInputLayoutAppCode;

  @NonNull
  public final TextInputEditText textInputtextInputLayoutAppCode;

  @NonNull
  public final TextView textViewInformationChangeEnvironment;

  @NonNull
  public final TextView textViewInformationCustomApp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checks.
   */
  private ConfigurationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRestoreAppCode, @NonNull Button buttonSendAppCode,
      @NonNull ConstraintLayout configuration,
      @NonNull ConstraintLayout constraintlayoutChangeApp,
      @NonNull ConstraintLayout constraintlayoutProduction,
      @NonNull ConstraintLayout constraintlayoutTest, @NonNull Guideline guideline,
      @NonNull ActionBarStyleCustomBinding includeAppBar,
      @NonNull SwitchCompat switchCompatProduction, @NonNull SwitchCompat switchCompatTest,
      @NonNull TextInputLayout textInputLayoutAppCode,
      @NonNull TextInputEditText textInputtextInputLayoutAppCode,
      @NonNull TextView textViewInformationChangeEnvironment,
      @NonNull TextView textViewInformationCustomApp) {
    this.rootView = rootView;
    this.buttonRestoreAppCode = buttonRestoreAppCode;
    this.buttonSendAppCode = buttonSendAppCode;
    this.configuration = configuration;
    this.constraintlayoutChangeApp = constraintlayoutChangeApp;
    this.constraintlayoutProduction = constraintlayoutProduction;
    this.constraintlayoutTest = constraintlayoutTest;
    this.guideline = guideline;
    this.includeAppBar = includeAppBar;
    this.switchCompatProduction = switchCompatProduction;
    this.switchCompatTest = switchCompatTest;
    this.textInputLayoutAppCode = textInputLayoutAppCode;
    this.textInputtextInputLayoutAppCode = textInputtextInputLayoutAppCode;
    this.textViewInformationChangeEnvironment = textViewInformationChangeEnvironment;
    this.textViewInformationCustomApp = textViewInformationCustomApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind needs that root. Attaching is done separately below, and with
    // attachToParent true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.configuration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurationFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id being looked
    // up, which the error path reports.
    int id;
    // Each lookup breaks out of this block on the first null, so views are checked in the listed
    // order and only the first missing one is reported. Reaching the return means all of them were
    // found.
    missingId: {
      id = R.id.buttonRestoreAppCode;
      // findChildViewById searches the descendants of rootView and yields null when nothing
      // matches. Its generic result is cast to the declared type, so a view of another class fails
      // with ClassCastException instead.
      Button buttonRestoreAppCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestoreAppCode == null) {
        break missingId;
      }

      id = R.id.buttonSendAppCode;
      Button buttonSendAppCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendAppCode == null) {
        break missingId;
      }

      // The root itself serves as the configuration view, so no lookup is needed; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout configuration = (ConstraintLayout) rootView;

      id = R.id.constraintlayoutChangeApp;
      ConstraintLayout constraintlayoutChangeApp = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutChangeApp == null) {
        break missingId;
      }

      id = R.id.constraintlayoutProduction;
      ConstraintLayout constraintlayoutProduction = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutProduction == null) {
        break missingId;
      }

      id = R.id.constraintlayoutTest;
      ConstraintLayout constraintlayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutTest == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.includeAppBar;
      View includeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBar == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for a view missing inside the included
      // layout, before the remaining lookups below run.
      ActionBarStyleCustomBinding binding_includeAppBar = ActionBarStyleCustomBinding.bind(includeAppBar);

      id = R.id.switchCompatProduction;
      SwitchCompat switchCompatProduction = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatProduction == null) {
        break missingId;
      }

      id = R.id.switchCompatTest;
      SwitchCompat switchCompatTest = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatTest == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAppCode;
      TextInputLayout textInputLayoutAppCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAppCode == null) {
        break missingId;
      }

      id = R.id.textInputtextInputLayoutAppCode;
      TextInputEditText textInputtextInputLayoutAppCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputtextInputLayoutAppCode == null) {
        break missingId;
      }

      id = R.id.textViewInformationChangeEnvironment;
      TextView textViewInformationChangeEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformationChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.textViewInformationCustomApp;
      TextView textViewInformationCustomApp = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformationCustomApp == null) {
        break missingId;
      }

      return new ConfigurationFragmentBinding((ConstraintLayout) rootView, buttonRestoreAppCode,
          buttonSendAppCode, configuration, constraintlayoutChangeApp, constraintlayoutProduction,
          constraintlayoutTest, guideline, binding_includeAppBar, switchCompatProduction,
          switchCompatTest, textInputLayoutAppCode, textInputtextInputLayoutAppCode,
          textViewInformationChangeEnvironment, textViewInformationCustomApp);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/name
    // string, so a missing send button produces a message ending in :id/buttonSendAppCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
