/*
 * Wraps the dialog_call layout. It is a CardView holding a ViewSwitcher; call-center, emergency
 * and WhatsApp rows with their icons and labels; a cancel button; and a tittle label. Callers
 * inflate it through either inflate overload or hand an existing tree to bind, which resolves each
 * child by ID and constructs the binding once all are present. The root is exposed twice, as
 * getRoot() and as percentRelativeLayout2, because bind assigns the root view itself to that field
 * instead of looking up a child.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callcenter;

  @NonNull
  public final Button cancel;

  /**
   * content is a ViewSwitcher, which holds at most two children and shows one at a time.
   */
  @NonNull
  public final ViewSwitcher content;

  @NonNull
  public final LinearLayout emergency;

  @NonNull
  public final ImageView imageViewEmergency;

  @NonNull
  public final ImageView imageViewWhatsapp;

  @NonNull
  public final LinearLayout linearWhatsapp;

  /**
   * Same object as rootView: bind stores the root here rather than searching for a child.
   */
  @NonNull
  public final CardView percentRelativeLayout2;

  @NonNull
  public final TextView textViewEmergency;

  @NonNull
  public final TextView textViewWhatsapp;

  @NonNull
  public final TextView tittle;

  private DialogCallBinding(@NonNull CardView rootView, @NonNull LinearLayout callcenter,
      @NonNull Button cancel, @NonNull ViewSwitcher content, @NonNull LinearLayout emergency,
      @NonNull ImageView imageViewEmergency, @NonNull ImageView imageViewWhatsapp,
      @NonNull LinearLayout linearWhatsapp, @NonNull CardView percentRelativeLayout2,
      @NonNull TextView textViewEmergency, @NonNull TextView textViewWhatsapp,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.callcenter = callcenter;
    this.cancel = cancel;
    this.content = content;
    this.emergency = emergency;
    this.imageViewEmergency = imageViewEmergency;
    this.imageViewWhatsapp = imageViewWhatsapp;
    this.linearWhatsapp = linearWhatsapp;
    this.percentRelativeLayout2 = percentRelativeLayout2;
    this.textViewEmergency = textViewEmergency;
    this.textViewWhatsapp = textViewWhatsapp;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the card's root tag are not applied and the card
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the return value the card itself. Attaching through addView
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run in declaration order. If both cancel and content were missing, only cancel's ID
    // would be reported, because the first failure breaks out.
    missingId: {
      id = R.id.callcenter;
      LinearLayout callcenter = ViewBindings.findChildViewById(rootView, id);
      if (callcenter == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ViewSwitcher content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emergency;
      LinearLayout emergency = ViewBindings.findChildViewById(rootView, id);
      if (emergency == null) {
        break missingId;
      }

      id = R.id.imageViewEmergency;
      ImageView imageViewEmergency = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmergency == null) {
        break missingId;
      }

      id = R.id.imageViewWhatsapp;
      ImageView imageViewWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWhatsapp == null) {
        break missingId;
      }

      // The resource name linear_whatsapp differs from the field name linearWhatsapp; searches and
      // renames must use the resource form.
      id = R.id.linear_whatsapp;
      LinearLayout linearWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsapp == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused, so id is left unchanged and the next
      // lookup overwrites it before any break can occur.
      CardView percentRelativeLayout2 = (CardView) rootView;

      id = R.id.textViewEmergency;
      TextView textViewEmergency = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmergency == null) {
        break missingId;
      }

      id = R.id.textViewWhatsapp;
      TextView textViewWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhatsapp == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // This cast repeats the one above, so a root that is not a CardView has already thrown
      // ClassCastException before reaching here.
      return new DialogCallBinding((CardView) rootView, callcenter, cancel, content, emergency,
          imageViewEmergency, imageViewWhatsapp, linearWhatsapp, percentRelativeLayout2,
          textViewEmergency, textViewWhatsapp, tittle);
    }
    // Reached only by a break, so id is always a lookup that returned null, never the reused root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
