/*
 * Binds the card_question_option layout, a LinearLayout row that pairs a Switch with a text view
 * for one option. inflate inflates the layout, optionally attaches it, and passes it to bind. bind
 * finds the Switch and then the text view, returning a binding with both, or throwing with the
 * name of the first missing ID.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * The Switch and text view are public final fields set once. Callers read and change the views'
 * state through them.
 */
public final class CardQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch CQOSwitchSelected;

  @NonNull
  public final TextView CQOTextviewOption;

  private CardQuestionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull Switch CQOSwitchSelected, @NonNull TextView CQOTextviewOption) {
    this.rootView = rootView;
    this.CQOSwitchSelected = CQOSwitchSelected;
    this.CQOTextviewOption = CQOTextviewOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied, it only provides layout parameters here; attaching is left to the
    // explicit addView.
    View root = inflater.inflate(R.layout.card_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestionOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Two lookups run in order, switch then text. A missing switch stops the block before the text
    // view is searched.
    missingId: {
      id = R.id.CQO_switch_selected;
      Switch CQOSwitchSelected = ViewBindings.findChildViewById(rootView, id);
      if (CQOSwitchSelected == null) {
        break missingId;
      }

      id = R.id.CQO_textview_option;
      TextView CQOTextviewOption = ViewBindings.findChildViewById(rootView, id);
      if (CQOTextviewOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CardQuestionOptionBinding((LinearLayout) rootView, CQOSwitchSelected,
          CQOTextviewOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
