/*
 * Wraps the date_picker_hour_custom layout, exposing a date picker, hour and minute NumberPickers,
 * a StringPicker, accept and cancel buttons and a label as typed fields. The inflate overloads
 * create the view tree and pass it to bind. bind resolves the eight children by ID in a fixed
 * order and constructs the binding only when all of them are found. A missing child stops binding
 * with an exception naming its resource, so callers never hold a partly filled instance.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.shawnlin.numberpicker.NumberPicker;

import hotchemi.stringpicker.StringPicker;

public final class DatePickerHourCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final DatePicker datePickerExample;

  @NonNull
  public final LinearLayout linearLayoutHours;

  /**
   * NumberPicker here is the third-party widget imported from com.shawnlin, not
   * android.widget.NumberPicker, so its API follows that library.
   */
  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMin;

  /**
   * The field name differs from its resource name, string_picker; code that looks this view up by
   * ID must use R.id.string_picker.
   */
  @NonNull
  public final StringPicker stringPicker;

  @NonNull
  public final TextView textView10;

  private DatePickerHourCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonCancel,
      @NonNull DatePicker datePickerExample, @NonNull LinearLayout linearLayoutHours,
      @NonNull NumberPicker numberPickerHour, @NonNull NumberPicker numberPickerMin,
      @NonNull StringPicker stringPicker, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.datePickerExample = datePickerExample;
    this.linearLayoutHours = linearLayoutHours;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMin = numberPickerMin;
    this.stringPicker = stringPicker;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerHourCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerHourCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent, which bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.date_picker_hour_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerHourCustomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    // Each lookup sets id before searching, so whichever check breaks first leaves its own ID for
    // the error message. Views after a failure are never searched.
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.datePickerExample;
      DatePicker datePickerExample = ViewBindings.findChildViewById(rootView, id);
      if (datePickerExample == null) {
        break missingId;
      }

      id = R.id.linearLayoutHours;
      LinearLayout linearLayoutHours = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHours == null) {
        break missingId;
      }

      id = R.id.numberPickerHour;
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.numberPickerMin;
      NumberPicker numberPickerMin = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMin == null) {
        break missingId;
      }

      id = R.id.string_picker;
      StringPicker stringPicker = ViewBindings.findChildViewById(rootView, id);
      if (stringPicker == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires the layout root to
      // be a ConstraintLayout.
      return new DatePickerHourCustomBinding((ConstraintLayout) rootView, buttonAccept,
          buttonCancel, datePickerExample, linearLayoutHours, numberPickerHour, numberPickerMin,
          stringPicker, textView10);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
