/*
 * Binds a phone-number card whose root is a CardView. bind finds the icon image and the number
 * text under the root and stores them, and inflate builds the layout before calling bind. If
 * either child is missing, a NullPointerException names the first id not found.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class CardNumbersPhonesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconTypeNumber;

  @NonNull
  public final TextView numberPhone;

  private CardNumbersPhonesBinding(@NonNull CardView rootView, @NonNull ImageView iconTypeNumber,
      @NonNull TextView numberPhone) {
    this.rootView = rootView;
    this.iconTypeNumber = iconTypeNumber;
    this.numberPhone = numberPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNumbersPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNumbersPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; if attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.card_numbers_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNumbersPhonesBinding bind(@NonNull View rootView) {
    int id;
    // icon_type_number is checked before number_phone, so when both are absent the message names
    // icon_type_number.
    missingId: {
      id = R.id.icon_type_number;
      ImageView iconTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (iconTypeNumber == null) {
        break missingId;
      }

      id = R.id.number_phone;
      TextView numberPhone = ViewBindings.findChildViewById(rootView, id);
      if (numberPhone == null) {
        break missingId;
      }

      // The root is cast to CardView here, which throws a ClassCastException for any other root
      // type.
      return new CardNumbersPhonesBinding((CardView) rootView, iconTypeNumber, numberPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
