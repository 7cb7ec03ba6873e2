/*
 * Wraps the content_service_alert_confirmation_maniobras layout, whose root is a
 * PercentRelativeLayout, and exposes five text views and a nested options layout. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the six required ids one
 * after another, stops at the first missing view and throws with its resource name. Any instance
 * it returns has all fields set.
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

public final class ContentServiceAlertConfirmationManiobrasBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView COACNCancelarManiobras;

  @NonNull
  public final TextView COACNTextviewDescription;

  @NonNull
  public final TextView COACNTextviewDescription2;

  @NonNull
  public final TextView COACNTextviewNotManiobras;

  @NonNull
  public final TextView COACNTextviewYesManiobras;

  /**
   * A nested layout located by id under the root, not the root itself.
   */
  @NonNull
  public final PercentRelativeLayout options;

  private ContentServiceAlertConfirmationManiobrasBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView COACNCancelarManiobras, @NonNull TextView COACNTextviewDescription,
      @NonNull TextView COACNTextviewDescription2, @NonNull TextView COACNTextviewNotManiobras,
      @NonNull TextView COACNTextviewYesManiobras, @NonNull PercentRelativeLayout options) {
    this.rootView = rootView;
    this.COACNCancelarManiobras = COACNCancelarManiobras;
    this.COACNTextviewDescription = COACNTextviewDescription;
    this.COACNTextviewDescription2 = COACNTextviewDescription2;
    this.COACNTextviewNotManiobras = COACNTextviewNotManiobras;
    this.COACNTextviewYesManiobras = COACNTextviewYesManiobras;
    this.options = options;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServiceAlertConfirmationManiobrasBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless overload: the returned root is unattached and has no container layout parameters
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServiceAlertConfirmationManiobrasBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only affects layout parameters. Attaching happens below, and
    // passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_service_alert_confirmation_maniobras, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServiceAlertConfirmationManiobrasBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup currently in progress, so the error path after a break reports
    // the failing view.
    missingId: {
      id = R.id.COACN_cancelar_maniobras;
      TextView COACNCancelarManiobras = ViewBindings.findChildViewById(rootView, id);
      if (COACNCancelarManiobras == null) {
        break missingId;
      }

      // This id is shared with the costs and notification layouts. The lookup is confined to the
      // tree under rootView, so it binds this layout's own view.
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

      id = R.id.COACN_textview_not_maniobras;
      TextView COACNTextviewNotManiobras = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewNotManiobras == null) {
        break missingId;
      }

      id = R.id.COACN_textview_yes_maniobras;
      TextView COACNTextviewYesManiobras = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewYesManiobras == null) {
        break missingId;
      }

      // The options id also appears in other layouts, but only the instance under this root is
      // found.
      id = R.id.options;
      PercentRelativeLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root cast throws ClassCastException if the
      // layout's root is not a PercentRelativeLayout.
      return new ContentServiceAlertConfirmationManiobrasBinding((PercentRelativeLayout) rootView,
          COACNCancelarManiobras, COACNTextviewDescription, COACNTextviewDescription2,
          COACNTextviewNotManiobras, COACNTextviewYesManiobras, options);
    }
    // Example: if COACN_cancelar_maniobras is absent, the first lookup breaks at once, and the
    // message ends with id/COACN_cancelar_maniobras.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
