/*
 * Wraps the dialog_list_string layout, a CardView dialog. Its typed fields cover a header with
 * icon and tittle text, a description, three tittle/description/EditText option groups, a
 * RecyclerView list, a StringPicker, a ViewSwitcher, an emergency row, and accept, cancel and
 * neutral buttons. Both inflate overloads produce the view tree and defer to bind. bind resolves
 * all twenty-one children by ID in a fixed order and constructs the binding only when every one is
 * found. The first missing child stops binding with a NullPointerException naming its resource.
 * The finished object carries only final references, set once in the private constructor.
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

public final class DialogListStringBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The resource name is account_text_view. Like most fields here, the Java name is the snake_case
   * ID turned into camelCase, which matters when searching the layout XML.
   */
  @NonNull
  public final TextView accountTextView;

  /**
   * The three buttons share the cancellation_of_assistance suffix in both field and resource
   * names; bind checks them in accept, cancel, neutral order.
   */
  @NonNull
  public final Button buttonAcceptCancellationOfAssistance;

  @NonNull
  public final Button buttonCancelCancellationOfAssistance;

  @NonNull
  public final Button buttonNeutralCancellationOfAssistance;

  @NonNull
  public final ViewSwitcher content;

  /**
   * Option fields run one, three, two, matching alphabetical rather than numeric order. Code that
   * treats them as a sequence must reorder them itself.
   */
  @NonNull
  public final EditText editTextOptionOne;

  @NonNull
  public final EditText editTextOptionThree;

  @NonNull
  public final EditText editTextOptionTwo;

  @NonNull
  public final ImageView imageViewIcon;

  /**
   * Only this ID keeps camelCase, R.id.linearLayoutEmergency, unlike its neighbour
   * R.id.linear_layout_header.
   */
  @NonNull
  public final LinearLayout linearLayoutEmergency;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  /**
   * The binding only exposes the RecyclerView; it attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView recyclerviewListitems;

  /**
   * Same third-party StringPicker type as in the date picker binding, found under the same
   * resource name, string_picker.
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
   * Twenty-two parameters: the root first, then the children in alphabetical field order. Several
   * share a type, so a swapped position still compiles and silently binds the wrong view.
   */
  private DialogListStringBinding(@NonNull CardView rootView, @NonNull TextView accountTextView,
      @NonNull Button buttonAcceptCancellationOfAssistance,
      @NonNull Button buttonCancelCancellationOfAssistance,
      @NonNull Button buttonNeutralCancellationOfAssistance, @NonNull ViewSwitcher content,
      @NonNull EditText editTextOptionOne, @NonNull EditText editTextOptionThree,
      @NonNull EditText editTextOptionTwo, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayoutEmergency, @NonNull LinearLayout linearLayoutHeader,
      @NonNull RecyclerView recyclerviewListitems, @NonNull StringPicker stringPicker,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDescriptionOne,
      @NonNull TextView textViewDescriptionThree, @NonNull TextView textViewDescriptionTwo,
      @NonNull TextView textViewTittle, @NonNull TextView textViewTittleOne,
      @NonNull TextView textViewTittleThree, @NonNull TextView textViewTittleTwo) {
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

  /**
   * Without a parent the inflater cannot build layout params for the root, so layout_ attributes
   * on the card's root tag are not applied.
   */
  @NonNull
  public static DialogListStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the card, which bind casts. Passing
    // parent here only lends its layout params. Attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_list_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListStringBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    // id is assigned before each search so that a break leaves the failing ID in scope after the
    // block. With twenty-one sequential checks, a layout lacking both edit_text_option_one and
    // recyclerview_listitems reports only edit_text_option_one.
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

      // content and string_picker reuse resource names found in the other dialog bindings.
      // findChildViewById searches only under this rootView, so the shared names resolve within
      // this dialog's own tree.
      id = R.id.content;
      ViewSwitcher content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // The root cast requires a CardView, and the argument order must match the constructor's
      // alphabetical parameter order exactly.
      return new DialogListStringBinding((CardView) rootView, accountTextView,
          buttonAcceptCancellationOfAssistance, buttonCancelCancellationOfAssistance,
          buttonNeutralCancellationOfAssistance, content, editTextOptionOne, editTextOptionThree,
          editTextOptionTwo, imageViewIcon, linearLayoutEmergency, linearLayoutHeader,
          recyclerviewListitems, stringPicker, textViewDescription, textViewDescriptionOne,
          textViewDescriptionThree, textViewDescriptionTwo, textViewTittle, textViewTittleOne,
          textViewTittleThree, textViewTittleTwo);
    }
    // Builds the message from the last assigned id; for example, a missing text_view_tittle_two
    // gives "Missing required view with ID: <package>:id/text_view_tittle_two".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
