/*
 * Gives typed access to the views of the container_schedule_assistance layout: texts, a spinner,
 * two buttons, an image, a linear container and three plain views. The inflate overloads create
 * the view tree and hand its root to bind. bind looks up each required id in turn and either
 * returns a fully populated holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ContainerScheduleAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aLaHora;

  @NonNull
  public final Button aceptScheduleAssistance;

  @NonNull
  public final Spinner availablesSchedules;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final LinearLayout containerTittle;

  @NonNull
  public final Button date;

  @NonNull
  public final TextView selectValidDay;

  @NonNull
  public final TextView textView;

  /**
   * Fields typed as plain View take whatever view carries the id, with no cast to a more specific
   * class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  private ContainerScheduleAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aLaHora, @NonNull Button aceptScheduleAssistance,
      @NonNull Spinner availablesSchedules, @NonNull ImageView closeDialog,
      @NonNull LinearLayout containerTittle, @NonNull Button date,
      @NonNull TextView selectValidDay, @NonNull TextView textView, @NonNull View view,
      @NonNull View view5, @NonNull View view7) {
    this.rootView = rootView;
    this.aLaHora = aLaHora;
    this.aceptScheduleAssistance = aceptScheduleAssistance;
    this.availablesSchedules = availablesSchedules;
    this.closeDialog = closeDialog;
    this.containerTittle = containerTittle;
    this.date = date;
    this.selectValidDay = selectValidDay;
    this.textView = textView;
    this.view = view;
    this.view5 = view5;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerScheduleAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerScheduleAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is set, the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.container_schedule_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerScheduleAssistanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to the missing
    // view's id, which skips the constructor.
    missingId: {
      id = R.id.a_la_hora;
      TextView aLaHora = ViewBindings.findChildViewById(rootView, id);
      if (aLaHora == null) {
        break missingId;
      }

      id = R.id.acept_schedule_assistance;
      Button aceptScheduleAssistance = ViewBindings.findChildViewById(rootView, id);
      if (aceptScheduleAssistance == null) {
        break missingId;
      }

      id = R.id.availables_schedules;
      Spinner availablesSchedules = ViewBindings.findChildViewById(rootView, id);
      if (availablesSchedules == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.container_tittle;
      LinearLayout containerTittle = ViewBindings.findChildViewById(rootView, id);
      if (containerTittle == null) {
        break missingId;
      }

      // Unlike its neighbours, this id comes from an R class in another package. The lookup treats
      // it like any other int id, and a failure here is reported by that resource's name.
      id = com.addiuva_sin_fronteras.R.id.date;
      Button date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.select_valid_day;
      TextView selectValidDay = ViewBindings.findChildViewById(rootView, id);
      if (selectValidDay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException after all lookups have succeeded.
      return new ContainerScheduleAssistanceBinding((ConstraintLayout) rootView, aLaHora,
          aceptScheduleAssistance, availablesSchedules, closeDialog, containerTittle, date,
          selectValidDay, textView, view, view5, view7);
    }
    // Resolves the saved id to its full resource name for the exception text, so a missing spinner
    // gives a message ending in :id/availables_schedules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
