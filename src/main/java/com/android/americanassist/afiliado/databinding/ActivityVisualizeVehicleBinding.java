/*
 * Binds the activity_visualize_vehicle layout, a ScrollView holding eight TextInputEditText fields
 * for vehicle data such as brand, plate and year. Both inflate overloads end in bind. bind looks
 * the fields up in a fixed order and constructs the binding only when all eight are present; the
 * first absent one stops the search and is named in the thrown exception.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityVisualizeVehicleBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns the scroller. The eight text fields below sit
   * somewhere inside it and are reached directly, not through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText txtBrand;

  @NonNull
  public final TextInputEditText txtChasis;

  @NonNull
  public final TextInputEditText txtColor;

  @NonNull
  public final TextInputEditText txtModel;

  @NonNull
  public final TextInputEditText txtNumberMotor;

  @NonNull
  public final TextInputEditText txtPlate;

  @NonNull
  public final TextInputEditText txtTypeVehicle;

  @NonNull
  public final TextInputEditText txtYear;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private ActivityVisualizeVehicleBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText txtBrand, @NonNull TextInputEditText txtChasis,
      @NonNull TextInputEditText txtColor, @NonNull TextInputEditText txtModel,
      @NonNull TextInputEditText txtNumberMotor, @NonNull TextInputEditText txtPlate,
      @NonNull TextInputEditText txtTypeVehicle, @NonNull TextInputEditText txtYear) {
    this.rootView = rootView;
    this.txtBrand = txtBrand;
    this.txtChasis = txtChasis;
    this.txtColor = txtColor;
    this.txtModel = txtModel;
    this.txtNumberMotor = txtNumberMotor;
    this.txtPlate = txtPlate;
    this.txtTypeVehicle = txtTypeVehicle;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The returned root is detached, and its layout_
   * attributes are not applied, because no parent supplied layout params.
   */
  @NonNull
  public static ActivityVisualizeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. parent only supplies layout params here; attaching
    // happens below when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visualize_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizeVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Order matters for error reporting. For example, with txtBrand present and both txtChasis
      // and txtYear absent, the break happens at txtChasis, and the message names only that id.
      id = R.id.txtBrand;
      TextInputEditText txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtChasis;
      TextInputEditText txtChasis = ViewBindings.findChildViewById(rootView, id);
      if (txtChasis == null) {
        break missingId;
      }

      id = R.id.txtColor;
      TextInputEditText txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextInputEditText txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtNumberMotor;
      TextInputEditText txtNumberMotor = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberMotor == null) {
        break missingId;
      }

      id = R.id.txtPlate;
      TextInputEditText txtPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtPlate == null) {
        break missingId;
      }

      id = R.id.txtTypeVehicle;
      TextInputEditText txtTypeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeVehicle == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextInputEditText txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type fails here with
      // ClassCastException even when all eight fields were found.
      return new ActivityVisualizeVehicleBinding((ScrollView) rootView, txtBrand, txtChasis,
          txtColor, txtModel, txtNumberMotor, txtPlate, txtTypeVehicle, txtYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
