/*
 * Binds the text-field card of the vehicle registration form. inflate builds the layout, and bind
 * fetches an EditText, a LinearLayout and a descriptive TextView by id. All three must be present:
 * the first missing one ends the lookup and triggers a NullPointerException naming it. Otherwise
 * the views are kept with the ConstraintLayout root in final fields.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class CardFieldTextRegisterVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edittextFieldVehicle;

  @NonNull
  public final LinearLayout linearLayoutFieldText;

  @NonNull
  public final TextView textDescriptionVehicle;

  private CardFieldTextRegisterVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edittextFieldVehicle, @NonNull LinearLayout linearLayoutFieldText,
      @NonNull TextView textDescriptionVehicle) {
    this.rootView = rootView;
    this.edittextFieldVehicle = edittextFieldVehicle;
    this.linearLayoutFieldText = linearLayoutFieldText;
    this.textDescriptionVehicle = textDescriptionVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFieldTextRegisterVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFieldTextRegisterVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_field_text_register_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFieldTextRegisterVehicleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go edittext_field_vehicle, then linear_layout_field_text, then
    // text_description_vehicle. If only the last is absent, id is R.id.text_description_vehicle
    // when the block is left, and the message names it.
    missingId: {
      id = R.id.edittext_field_vehicle;
      EditText edittextFieldVehicle = ViewBindings.findChildViewById(rootView, id);
      if (edittextFieldVehicle == null) {
        break missingId;
      }

      id = R.id.linear_layout_field_text;
      LinearLayout linearLayoutFieldText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFieldText == null) {
        break missingId;
      }

      id = R.id.text_description_vehicle;
      TextView textDescriptionVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionVehicle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException after
      // all three lookups have passed.
      return new CardFieldTextRegisterVehicleBinding((ConstraintLayout) rootView,
          edittextFieldVehicle, linearLayoutFieldText, textDescriptionVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
