/*
 * View binding for the activity_add_vehicle form: a ScrollView holding text fields, brand, model
 * and account spinners, a year picker, a save button and an included vehicle preview. The inflate
 * methods create the layout and pass it to bind. bind looks up every child by id and binds the
 * included layout through ActivityVisualizeVehicleBinding. It throws a NullPointerException naming
 * the first id it cannot find, and only when all lookups succeed does it build the binding around
 * the ScrollView root.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class ActivityAddVehicleBinding implements ViewBinding {
  /**
   * The root is a ScrollView, and bind casts to it only after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ConstraintLayoutFormularyAddVehicle;

  @NonNull
  public final Button btnSaveVehicle;

  @NonNull
  public final EditText chasisNumber;

  @NonNull
  public final EditText color;

  /**
   * A nested binding rather than a view; its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final ActivityVisualizeVehicleBinding includeVisualize;

  @NonNull
  public final EditText licencePlate;

  /**
   * Typed as AppCompatSpinner while modelos is a plain Spinner. The declared types must match the
   * layout's views, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner marcas;

  @NonNull
  public final Spinner modelos;

  @NonNull
  public final EditText motorNumber;

  @NonNull
  public final Spinner spinnerAccount;

  @NonNull
  public final TextView textView24;

  /**
   * Same id name as the status text in ActionBarStyleCustomBinding, but this lookup only searches
   * under this layout's root.
   */
  @NonNull
  public final TextView textViewStateConnectWireless;

  @NonNull
  public final TextView txtMarcas;

  @NonNull
  public final TextView txtModelos;

  @NonNull
  public final EditText typeVehicle;

  /**
   * Plain View references bound only by id, so any View type in the layout satisfies these
   * lookups.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  /**
   * The NumberPicker from the com.shawnlin.numberpicker library, not android.widget.NumberPicker.
   */
  @NonNull
  public final NumberPicker year;

  private ActivityAddVehicleBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout ConstraintLayoutFormularyAddVehicle,
      @NonNull Button btnSaveVehicle, @NonNull EditText chasisNumber, @NonNull EditText color,
      @NonNull ActivityVisualizeVehicleBinding includeVisualize, @NonNull EditText licencePlate,
      @NonNull AppCompatSpinner marcas, @NonNull Spinner modelos, @NonNull EditText motorNumber,
      @NonNull Spinner spinnerAccount, @NonNull TextView textView24,
      @NonNull TextView textViewStateConnectWireless, @NonNull TextView txtMarcas,
      @NonNull TextView txtModelos, @NonNull EditText typeVehicle, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view6, @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.ConstraintLayoutFormularyAddVehicle = ConstraintLayoutFormularyAddVehicle;
    this.btnSaveVehicle = btnSaveVehicle;
    this.chasisNumber = chasisNumber;
    this.color = color;
    this.includeVisualize = includeVisualize;
    this.licencePlate = licencePlate;
    this.marcas = marcas;
    this.modelos = modelos;
    this.motorNumber = motorNumber;
    this.spinnerAccount = spinnerAccount;
    this.textView24 = textView24;
    this.textViewStateConnectWireless = textViewStateConnectWireless;
    this.txtMarcas = txtMarcas;
    this.txtModelos = txtModelos;
    this.typeVehicle = typeVehicle;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
    this.year = year;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind runs on the bare root; attaching, when requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to the private constructor, so every instance has all of its views
    // present.
    return bind(root);
  }

  @NonNull
  public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break out of this block skips the constructor and reaches the throw below, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.ConstraintLayoutFormularyAddVehicle;
      ConstraintLayout ConstraintLayoutFormularyAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayoutFormularyAddVehicle == null) {
        break missingId;
      }

      // The field name is the camelCase form of the snake_case id btn_save_vehicle; licence_plate
      // follows the same rule.
      id = R.id.btn_save_vehicle;
      Button btnSaveVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVehicle == null) {
        break missingId;
      }

      id = R.id.chasisNumber;
      EditText chasisNumber = ViewBindings.findChildViewById(rootView, id);
      if (chasisNumber == null) {
        break missingId;
      }

      id = R.id.color;
      EditText color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.includeVisualize;
      // Found as a plain View first, so a missing include is reported here under the
      // includeVisualize id.
      View includeVisualize = ViewBindings.findChildViewById(rootView, id);
      if (includeVisualize == null) {
        break missingId;
      }
      // Binding the include can itself throw a NullPointerException naming a view missing inside
      // the included layout, before the remaining lookups run.
      ActivityVisualizeVehicleBinding binding_includeVisualize = ActivityVisualizeVehicleBinding.bind(includeVisualize);

      id = R.id.licence_plate;
      EditText licencePlate = ViewBindings.findChildViewById(rootView, id);
      if (licencePlate == null) {
        break missingId;
      }

      id = R.id.marcas;
      AppCompatSpinner marcas = ViewBindings.findChildViewById(rootView, id);
      if (marcas == null) {
        break missingId;
      }

      id = R.id.modelos;
      Spinner modelos = ViewBindings.findChildViewById(rootView, id);
      if (modelos == null) {
        break missingId;
      }

      id = R.id.motorNumber;
      EditText motorNumber = ViewBindings.findChildViewById(rootView, id);
      if (motorNumber == null) {
        break missingId;
      }

      id = R.id.spinnerAccount;
      Spinner spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textViewStateConnectWireless;
      TextView textViewStateConnectWireless = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateConnectWireless == null) {
        break missingId;
      }

      id = R.id.txtMarcas;
      TextView txtMarcas = ViewBindings.findChildViewById(rootView, id);
      if (txtMarcas == null) {
        break missingId;
      }

      id = R.id.txtModelos;
      TextView txtModelos = ViewBindings.findChildViewById(rootView, id);
      if (txtModelos == null) {
        break missingId;
      }

      id = R.id.typeVehicle;
      EditText typeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (typeVehicle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; this is the first point where the root is
      // checked to be a ScrollView.
      return new ActivityAddVehicleBinding((ScrollView) rootView,
          ConstraintLayoutFormularyAddVehicle, btnSaveVehicle, chasisNumber, color,
          binding_includeVisualize, licencePlate, marcas, modelos, motorNumber, spinnerAccount,
          textView24, textViewStateConnectWireless, txtMarcas, txtModelos, typeVehicle, view2,
          view3, view4, view6, year);
    }
    // For example, if the year picker is absent, the message ends with the resource name id/year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
