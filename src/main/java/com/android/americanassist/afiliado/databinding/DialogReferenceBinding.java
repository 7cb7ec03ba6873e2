/*
 * Gives typed access to the views of the dialog_reference layout: inflate builds the view tree,
 * then bind finds each required child by id and passes them, with the root, to the private
 * constructor. bind checks the children in a fixed order. It stops at the first missing one and
 * throws a NullPointerException naming that view's resource. Because an instance only exists after
 * every lookup has succeeded, callers can use the public fields without null checks. The root must
 * be a ConstraintLayout, or the casts in bind fail.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogReferenceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as
   * percentConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonGoEntities;

  @NonNull
  public final Button buttonGoEntitiesTwo;

  /**
   * Resolved through the content id of the androidx.preference R class rather than the app's own R
   * class, so the layout must give this switcher that id for bind to succeed.
   */
  @NonNull
  public final ViewSwitcher content;

  @NonNull
  public final View divider;

  /**
   * Not found by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout percentConstraintLayout;

  @NonNull
  public final TextInputEditText textInputEditTextReference;

  @NonNull
  public final TextView textViewContain;

  @NonNull
  public final TextView textViewDirectionSection;

  @NonNull
  public final TextView textViewEntitiesSection;

  @NonNull
  public final TextView textViewReferenceSection;

  @NonNull
  public final TextView textViewTittle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views whose
   * lookup returned non-null.
   */
  private DialogReferenceBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull Button buttonGoEntities, @NonNull Button buttonGoEntitiesTwo,
      @NonNull ViewSwitcher content, @NonNull View divider,
      @NonNull ConstraintLayout percentConstraintLayout,
      @NonNull TextInputEditText textInputEditTextReference, @NonNull TextView textViewContain,
      @NonNull TextView textViewDirectionSection, @NonNull TextView textViewEntitiesSection,
      @NonNull TextView textViewReferenceSection, @NonNull TextView textViewTittle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonGoEntities = buttonGoEntities;
    this.buttonGoEntitiesTwo = buttonGoEntitiesTwo;
    this.content = content;
    this.divider = divider;
    this.percentConstraintLayout = percentConstraintLayout;
    this.textInputEditTextReference = textInputEditTextReference;
    this.textViewContain = textViewContain;
    this.textViewDirectionSection = textViewDirectionSection;
    this.textViewEntitiesSection = textViewEntitiesSection;
    this.textViewReferenceSection = textViewReferenceSection;
    this.textViewTittle = textViewTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the layout root that bind needs; attachment is done below with addView.
    View root = inflater.inflate(R.layout.dialog_reference, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A null result breaks out of this block with
    // id still naming the missing view, and the code after the block turns it into the error.
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonGoEntities;
      Button buttonGoEntities = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoEntities == null) {
        break missingId;
      }

      id = R.id.buttonGoEntitiesTwo;
      Button buttonGoEntitiesTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoEntitiesTwo == null) {
        break missingId;
      }

      // The only lookup here that uses another library's R class; renaming this view in the layout
      // breaks the binding unless the id stays the same.
      id = androidx.preference.R.id.content;
      ViewSwitcher content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast without a lookup; if the root is another type, this throws ClassCastException before
      // the remaining children are checked.
      ConstraintLayout percentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.textInputEditTextReference;
      TextInputEditText textInputEditTextReference = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextReference == null) {
        break missingId;
      }

      id = R.id.text_view_contain;
      TextView textViewContain = ViewBindings.findChildViewById(rootView, id);
      if (textViewContain == null) {
        break missingId;
      }

      id = R.id.text_view_direction_section;
      TextView textViewDirectionSection = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectionSection == null) {
        break missingId;
      }

      id = R.id.text_view_entities_section;
      TextView textViewEntitiesSection = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntitiesSection == null) {
        break missingId;
      }

      id = R.id.text_view_reference_section;
      TextView textViewReferenceSection = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferenceSection == null) {
        break missingId;
      }

      id = R.id.text_view_tittle;
      TextView textViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittle == null) {
        break missingId;
      }

      return new DialogReferenceBinding((ConstraintLayout) rootView, buttonContinue, buttonGoEntities,
          buttonGoEntitiesTwo, content, divider, percentConstraintLayout,
          textInputEditTextReference, textViewContain, textViewDirectionSection,
          textViewEntitiesSection, textViewReferenceSection, textViewTittle);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing button_continue yields a message ending in id/button_continue. Only the first
    // missing view in lookup order is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
