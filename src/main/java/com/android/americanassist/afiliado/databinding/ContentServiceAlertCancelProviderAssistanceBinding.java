/*
 * Wraps the content_service_alert_cancel_provider_assistance layout, whose root is a
 * PercentRelativeLayout, and exposes three text views. Both inflate overloads inflate the layout
 * unattached and pass the root to bind. bind resolves the three ids in order and stops at the
 * first missing one with a NullPointerException naming it. A returned instance therefore always
 * has all three fields set.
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

public final class ContentServiceAlertCancelProviderAssistanceBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView COACNOk;

  @NonNull
  public final TextView COACNTextviewCancelAssistance;

  @NonNull
  public final TextView COACNTextviewDescription;

  private ContentServiceAlertCancelProviderAssistanceBinding(
      @NonNull PercentRelativeLayout rootView, @NonNull TextView COACNOk,
      @NonNull TextView COACNTextviewCancelAssistance, @NonNull TextView COACNTextviewDescription) {
    this.rootView = rootView;
    this.COACNOk = COACNOk;
    this.COACNTextviewCancelAssistance = COACNTextviewCancelAssistance;
    this.COACNTextviewDescription = COACNTextviewDescription;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServiceAlertCancelProviderAssistanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for callers that attach the root themselves. With no parent, the root
    // gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServiceAlertCancelProviderAssistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the optional attach below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_service_alert_cancel_provider_assistance, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServiceAlertCancelProviderAssistanceBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break leaves behind the id of the view that was not
    // found.
    missingId: {
      id = R.id.COACN_ok;
      TextView COACNOk = ViewBindings.findChildViewById(rootView, id);
      if (COACNOk == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing: only the
      // first gap is named.
      id = R.id.COACN_textview_cancel_assistance;
      TextView COACNTextviewCancelAssistance = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewCancelAssistance == null) {
        break missingId;
      }

      id = R.id.COACN_textview_description;
      TextView COACNTextviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewDescription == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a PercentRelativeLayout.
      return new ContentServiceAlertCancelProviderAssistanceBinding((PercentRelativeLayout) rootView,
          COACNOk, COACNTextviewCancelAssistance, COACNTextviewDescription);
    }
    // getResourceName converts the failing id to its full resource name for the message. For
    // example, a missing COACN_ok yields a name ending in id/COACN_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
