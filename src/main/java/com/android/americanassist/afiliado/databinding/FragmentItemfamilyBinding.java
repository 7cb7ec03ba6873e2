/*
 * Gives typed access to the views of the fragment_itemfamily card: the card itself, an icon image
 * and a name text. The inflate overloads build the view tree and hand its root to bind. bind finds
 * each child by id and builds the holder only if all are present; otherwise it throws, naming the
 * first absent id. rootView and cardview always hold the same object.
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

public final class FragmentItemfamilyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageViewIconFamily;

  @NonNull
  public final TextView textViewNameFamily;

  private FragmentItemfamilyBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView imageViewIconFamily, @NonNull TextView textViewNameFamily) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageViewIconFamily = imageViewIconFamily;
    this.textViewNameFamily = textViewNameFamily;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemfamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemfamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root instead of the parent, while
    // parent still supplies layout params. Attaching is done by hand below, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_itemfamily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemfamilyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is the root itself, so no lookup is needed for it. This cast throws
      // ClassCastException before any child lookup if the root is not a CardView.
      CardView cardview = (CardView) rootView;

      id = com.addiuva_sin_fronteras.R.id.imageViewIconFamily;
      ImageView imageViewIconFamily = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconFamily == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.textViewNameFamily;
      TextView textViewNameFamily = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameFamily == null) {
        break missingId;
      }

      return new FragmentItemfamilyBinding((CardView) rootView, cardview, imageViewIconFamily,
          textViewNameFamily);
    }
    // Reached only by a break, with id still holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
