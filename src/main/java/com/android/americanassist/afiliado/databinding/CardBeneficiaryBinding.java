/*
 * Binds a beneficiary card. bind looks up the delete icon and the name and relationship texts
 * under the root, and also exposes the root LinearLayout through its own field. The lookups stop
 * at the first missing view, whose resource name goes into a NullPointerException; otherwise all
 * four views are kept in final fields for the caller.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class CardBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * Holds the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView relationship;

  private CardBeneficiaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull LinearLayout linearLayout, @NonNull TextView name,
      @NonNull TextView relationship) {
    this.rootView = rootView;
    this.delete = delete;
    this.linearLayout = linearLayout;
    this.name = name;
    this.relationship = relationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBeneficiaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root itself is the linearLayout view
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The cast above runs after the delete lookup, so a root that is not a LinearLayout fails
      // with a ClassCastException only once delete has been found.
      id = com.addiuva_sin_fronteras.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      // Reaching this line means delete, name and relationship were all found; casting rootView
      // again repeats the cast already done for linearLayout.
      return new CardBeneficiaryBinding((LinearLayout) rootView, delete, linearLayout, name,
          relationship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
