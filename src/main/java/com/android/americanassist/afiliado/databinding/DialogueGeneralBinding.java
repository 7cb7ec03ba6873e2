/*
 * Binds the dialogue_general layout, whose root is a CardView, to typed fields: inflate builds the
 * tree, bind looks up all 22 child views by id, and the private constructor stores them with the
 * root. Every child is required, including the three edit-text/title/description groups, the
 * string picker and the list, even if a given dialog shows only some of them. The lookups run in a
 * fixed order and stop at the first missing view with a NullPointerException naming its resource.
 * The root is cast to CardView only after all children are found.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

import hotchemi.stringpicker.StringPicker;

public final class DialogueGeneralBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the type follows from the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accountTextView;

  /**
   * These three buttons are separate required views; bind fails if any of them is missing from the
   * layout, even if the screen hides it.
   */
  @NonNull
  public final Button buttonAcceptCancellationOfAssistance;

  @NonNull
  public final Button buttonCancelCancellationOfAssistance;

  @NonNull
  public final Button buttonNeutralCancellationOfAssistance;

  /**
   * Found through the content id of the androidx.preference R class, not the app's R class, so the
   * layout must use that id on this switcher.
   */
  @NonNull
  public final ViewSwitcher content;

  /**
   * The option fields are declared and checked in the order one, three, two, the same order the
   * constructor takes them in.
   */
  @NonNull
  public final EditText editTextOptionOne;

  @NonNull
  public final EditText editTextOptionThree;

  @NonNull
  public final EditText editTextOptionTwo;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutEmergency;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final RecyclerView recyclerviewListitems;

  @NonNull
  public final View separatorView;

  /**
   * A view from the hotchemi.stringpicker library. The layout must declare it with that exact
   * class, or the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final StringPicker stringPicker;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescriptionOne;

  @NonNull
  public final TextView textViewDescriptionThree;

  @NonNull
  public final TextView textViewDescriptionTwo;

  @NonNull
  public final TextView textViewTittle;

  @NonNull
  public final TextView textViewTittleOne;

  @NonNull
  public final TextView textViewTittleThree;

  @NonNull
  public final TextView textViewTittleTwo;

  /**
   * Private, so bind is the only way to create an instance. The 23 arguments must stay in the same
   * order as the assignments below, because many of them share a type and a swap would still
   * compile.
   */
  private DialogueGeneralBinding(@NonNull CardView rootView, @NonNull TextView accountTextView,
      @NonNull Button buttonAcceptCancellationOfAssistance,
      @NonNull Button buttonCancelCancellationOfAssistance,
      @NonNull Button buttonNeutralCancellationOfAssistance, @NonNull ViewSwitcher content,
      @NonNull EditText editTextOptionOne, @NonNull EditText editTextOptionThree,
      @NonNull EditText editTextOptionTwo, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayoutEmergency, @NonNull LinearLayout linearLayoutHeader,
      @NonNull RecyclerView recyclerviewListitems, @NonNull View separatorView,
      @NonNull StringPicker stringPicker, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDescriptionOne, @NonNull TextView textViewDescriptionThree,
      @NonNull TextView textViewDescriptionTwo, @NonNull TextView textViewTittle,
      @NonNull TextView textViewTittleOne, @NonNull TextView textViewTittleThree,
      @NonNull TextView textViewTittleTwo) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.buttonAcceptCancellationOfAssistance = buttonAcceptCancellationOfAssistance;
    this.buttonCancelCancellationOfAssistance = buttonCancelCancellationOfAssistance;
    this.buttonNeutralCancellationOfAssistance = buttonNeutralCancellationOfAssistance;
    this.content = content;
    this.editTextOptionOne = editTextOptionOne;
    this.editTextOptionThree = editTextOptionThree;
    this.editTextOptionTwo = editTextOptionTwo;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutEmergency = linearLayoutEmergency;
    this.linearLayoutHeader = linearLayoutHeader;
    this.recyclerviewListitems = recyclerviewListitems;
    this.separatorView = separatorView;
    this.stringPicker = stringPicker;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionOne = textViewDescriptionOne;
    this.textViewDescriptionThree = textViewDescriptionThree;
    this.textViewDescriptionTwo = textViewDescriptionTwo;
    this.textViewTittle = textViewTittle;
    this.textViewTittleOne = textViewTittleOne;
    this.textViewTittleThree = textViewTittleThree;
    this.textViewTittleTwo = textViewTittleTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, which would otherwise return the parent instead of the
    // CardView root that bind casts.
    View root = inflater.inflate(R.layout.dialogue_general, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before looking up the view. A null result breaks out of the block with
    // id still set, so the code after it knows which view was missing.
    missingId: {
      id = R.id.account_text_view;
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.button_accept_cancellation_of_assistance;
      Button buttonAcceptCancellationOfAssistance = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptCancellationOfAssistance == null) {
        break missingId;
      }

      id = R.id.button_cancel_cancellation_of_assistance;
      Button buttonCancelCancellationOfAssistance = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelCancellationOfAssistance == null) {
        break missingId;
      }

      id = R.id.button_neutral_cancellation_of_assistance;
      Button buttonNeutralCancellationOfAssistance = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutralCancellationOfAssistance == null) {
        break missingId;
      }

      id = androidx.preference.R.id.content;
      ViewSwitcher content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Edit texts, descriptions and titles are checked in their alphabetical name order: one,
      // three, then two. For example, if option two and option three are both missing, the error
      // names edit_text_option_three.
      id = R.id.edit_text_option_one;
      EditText editTextOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOptionOne == null) {
        break missingId;
      }

      id = R.id.edit_text_option_three;
      EditText editTextOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextOptionThree == null) {
        break missingId;
      }

      id = R.id.edit_text_option_two;
      EditText editTextOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextOptionTwo == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutEmergency;
      LinearLayout linearLayoutEmergency = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmergency == null) {
        break missingId;
      }

      id = R.id.linear_layout_header;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview_listitems;
      RecyclerView recyclerviewListitems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewListitems == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Uses the generic lookup with StringPicker as the target type. A view with this id of
      // another class passes the null check and then throws ClassCastException at this assignment.
      id = R.id.string_picker;
      StringPicker stringPicker = ViewBindings.findChildViewById(rootView, id);
      if (stringPicker == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_description_one;
      TextView textViewDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionOne == null) {
        break missingId;
      }

      id = R.id.text_view_description_three;
      TextView textViewDescriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionThree == null) {
        break missingId;
      }

      id = R.id.text_view_description_two;
      TextView textViewDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.text_view_tittle;
      TextView textViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittle == null) {
        break missingId;
      }

      id = R.id.text_view_tittle_one;
      TextView textViewTittleOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittleOne == null) {
        break missingId;
      }

      id = R.id.text_view_tittle_three;
      TextView textViewTittleThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittleThree == null) {
        break missingId;
      }

      id = R.id.text_view_tittle_two;
      TextView textViewTittleTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittleTwo == null) {
        break missingId;
      }

      // The only cast of the root in this method. A root that is not a CardView throws
      // ClassCastException here, but only after all 22 children were found. If a child is missing
      // as well, the NullPointerException below is thrown first.
      return new DialogueGeneralBinding((CardView) rootView, accountTextView,
          buttonAcceptCancellationOfAssistance, buttonCancelCancellationOfAssistance,
          buttonNeutralCancellationOfAssistance, content, editTextOptionOne, editTextOptionThree,
          editTextOptionTwo, imageViewIcon, linearLayoutEmergency, linearLayoutHeader,
          recyclerviewListitems, separatorView, stringPicker, textViewDescription,
          textViewDescriptionOne, textViewDescriptionThree, textViewDescriptionTwo, textViewTittle,
          textViewTittleOne, textViewTittleThree, textViewTittleTwo);
    }
    // getResourceName gives the full package:type/entry name of the first missing view, for
    // example one ending in id/account_text_view when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
