/*
 * Gives typed access to the views of the fragment_itemservice card: the card, a service icon, an
 * event text and a service name text. bind checks the three children in a fixed order and returns
 * a holder only when all are found. The first missing one stops the checks, and its resource name
 * goes into the thrown NullPointerException. The root card doubles as the cardview field.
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

public final class FragmentItemserviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageViewIconService;

  @NonNull
  public final TextView textViewEvent;

  @NonNull
  public final TextView textViewNameService;

  private FragmentItemserviceBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView imageViewIconService, @NonNull TextView textViewEvent,
      @NonNull TextView textViewNameService) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageViewIconService = imageViewIconService;
    this.textViewEvent = textViewEvent;
    this.textViewNameService = textViewNameService;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because attaching inside inflate would
    // return the parent instead of this layout's root. The addView below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_itemservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemserviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      CardView cardview = (CardView) rootView;

      id = com.addiuva_sin_fronteras.R.id.imageViewIconService;
      ImageView imageViewIconService = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconService == null) {
        break missingId;
      }

      // For example, if the icon is found but textViewEvent is not, id still holds textViewEvent's
      // id when the break runs. textViewNameService is then never looked up.
      id = com.addiuva_sin_fronteras.R.id.textViewEvent;
      TextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.textViewNameService;
      TextView textViewNameService = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameService == null) {
        break missingId;
      }

      return new FragmentItemserviceBinding((CardView) rootView, cardview, imageViewIconService,
          textViewEvent, textViewNameService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
