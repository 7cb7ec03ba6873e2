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

public final class CustomServiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button aceptarCosto;

  @NonNull
  public final Button buttonPayInternal;

  @NonNull
  public final Button cancelarServicio;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private CustomServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button aceptarCosto,
      @NonNull Button buttonPayInternal, @NonNull Button cancelarServicio,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.aceptarCosto = aceptarCosto;
    this.buttonPayInternal = buttonPayInternal;
    this.cancelarServicio = cancelarServicio;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns root itself. Attaching is done by addView
    // below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    // The order of the checks decides which id is reported. With both aceptar_costo and
    // textViewTitle missing, only aceptar_costo is named, since the first break ends the block.
    missingId: {
      id = R.id.aceptar_costo;
      Button aceptarCosto = ViewBindings.findChildViewById(rootView, id);
      if (aceptarCosto == null) {
        break missingId;
      }

      id = R.id.button_pay_internal;
      Button buttonPayInternal = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayInternal == null) {
        break missingId;
      }

      id = R.id.cancelar_servicio;
      Button cancelarServicio = ViewBindings.findChildViewById(rootView, id);
      if (cancelarServicio == null) {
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

      // Reached only when all five lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new CustomServiceBinding((ConstraintLayout) rootView, aceptarCosto, buttonPayInternal,
          cancelarServicio, textViewMessage, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
