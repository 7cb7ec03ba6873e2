/*
 * Wraps the content_service_alert_confirmation_costs layout, whose root is a
 * PercentRelativeLayout. It exposes five text views and a nested options PercentRelativeLayout.
 * The inflate overloads build the tree and pass its root to bind. bind looks up six ids in a fixed
 * order. It returns a holder only when all six are present, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ContentServiceAlertConfirmationCostsBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView COACNCancelarCosts;

  @NonNull
  public final TextView COACNTextviewDescription;

  @NonNull
  public final TextView COACNTextviewDescription2;

  @NonNull
  public final TextView COACNTextviewNotCosts;

  @NonNull
  public final TextView COACNTextviewYesCosts;

  /**
   * A child layout found by id under the root, distinct from the root view returned by getRoot.
   */
  @NonNull
  public final PercentRelativeLayout options;

  private ContentServiceAlertConfirmationCostsBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView COACNCancelarCosts, @NonNull TextView COACNTextviewDescription,
      @NonNull TextView COACNTextviewDescription2, @NonNull TextView COACNTextviewNotCosts,
      @NonNull TextView COACNTextviewYesCosts, @NonNull PercentRelativeLayout options) {
    this.rootView = rootView;
    this.COACNCancelarCosts = COACNCancelarCosts;
    this.COACNTextviewDescription = COACNTextviewDescription;
    this.COACNTextviewDescription2 = COACNTextviewDescription2;
    this.COACNTextviewNotCosts = COACNTextviewNotCosts;
    this.COACNTextviewYesCosts = COACNTextviewYesCosts;
    this.options = options;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServiceAlertConfirmationCostsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and the root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServiceAlertConfirmationCostsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView below does, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_service_alert_confirmation_costs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServiceAlertConfirmationCostsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.COACN_cancelar_costs;
      TextView COACNCancelarCosts = ViewBindings.findChildViewById(rootView, id);
      if (COACNCancelarCosts == null) {
        break missingId;
      }

      // Both description ids are also used by the notification and maniobras layouts. Lookups
      // search only under rootView, so each layout binds its own views.
      id = R.id.COACN_textview_description;
      TextView COACNTextviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewDescription == null) {
        break missingId;
      }

      id = R.id.COACN_textview_description2;
      TextView COACNTextviewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewDescription2 == null) {
        break missingId;
      }

      id = R.id.COACN_textview_not_costs;
      TextView COACNTextviewNotCosts = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewNotCosts == null) {
        break missingId;
      }

      id = R.id.COACN_textview_yes_costs;
      TextView COACNTextviewYesCosts = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewYesCosts == null) {
        break missingId;
      }

      // The search stays under rootView, so the options view of another layout using the same id
      // is never returned.
      id = R.id.options;
      PercentRelativeLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's root is not a PercentRelativeLayout.
      return new ContentServiceAlertConfirmationCostsBinding((PercentRelativeLayout) rootView,
          COACNCancelarCosts, COACNTextviewDescription, COACNTextviewDescription2,
          COACNTextviewNotCosts, COACNTextviewYesCosts, options);
    }
    // Example: if only COACN_textview_not_costs is missing, the first three lookups pass, id holds
    // that view's id, and the message ends with id/COACN_textview_not_costs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
