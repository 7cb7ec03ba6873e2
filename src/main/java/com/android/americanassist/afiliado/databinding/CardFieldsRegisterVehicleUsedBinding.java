/*
 * Binds the vehicle-type section of the used-vehicle registration form. bind resolves a type
 * button, two divider views and a LinearLayout below the root, in that order, and stores them with
 * the ConstraintLayout root. inflate is a thin wrapper that creates the tree from its layout and
 * can add it to a parent before binding. Any missing view stops the binding with a
 * NullPointerException carrying its resource name.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class CardFieldsRegisterVehicleUsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTypeVehicle;

  /**
   * The dividers are typed as plain View, so any widget with these ids satisfies the lookup.
   */
  @NonNull
  public final View dividerTwoVehicle;

  @NonNull
  public final View dividerVehicle;

  @NonNull
  public final LinearLayout linearLayoutTypeVehicle;

  private CardFieldsRegisterVehicleUsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTypeVehicle, @NonNull View dividerTwoVehicle,
      @NonNull View dividerVehicle, @NonNull LinearLayout linearLayoutTypeVehicle) {
    this.rootView = rootView;
    this.buttonTypeVehicle = buttonTypeVehicle;
    this.dividerTwoVehicle = dividerTwoVehicle;
    this.dividerVehicle = dividerVehicle;
    this.linearLayoutTypeVehicle = linearLayoutTypeVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFieldsRegisterVehicleUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFieldsRegisterVehicleUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_fields_register_vehicle_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFieldsRegisterVehicleUsedBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in sequence: a hit moves on and a miss breaks out with id still set. So if
    // divider_vehicle is absent, the error cites divider_vehicle even when
    // linear_layout_type_vehicle is also missing.
    missingId: {
      id = R.id.button_type_vehicle;
      Button buttonTypeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTypeVehicle == null) {
        break missingId;
      }

      id = R.id.divider_two_vehicle;
      View dividerTwoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwoVehicle == null) {
        break missingId;
      }

      id = R.id.divider_vehicle;
      View dividerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dividerVehicle == null) {
        break missingId;
      }

      id = R.id.linear_layout_type_vehicle;
      LinearLayout linearLayoutTypeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTypeVehicle == null) {
        break missingId;
      }

      // All four children were found at this point; the cast of the root to ConstraintLayout can
      // still throw a ClassCastException.
      return new CardFieldsRegisterVehicleUsedBinding((ConstraintLayout) rootView,
          buttonTypeVehicle, dividerTwoVehicle, dividerVehicle, linearLayoutTypeVehicle);
    }
    // getResourceName maps the stored id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
