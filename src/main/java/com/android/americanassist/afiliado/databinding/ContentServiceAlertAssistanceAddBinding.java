/*
 * Wraps the content_service_alert_assistance_add layout, whose root is a PercentRelativeLayout,
 * and exposes its two text views. Both inflate overloads build the tree and hand the root to bind.
 * bind finds both views by id and throws, naming the first one absent, so an instance exists only
 * when both are present.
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

public final class ContentServiceAlertAssistanceAddBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView COACNOkAssistance;

  @NonNull
  public final TextView COACNTextviewConfirmAssistance;

  private ContentServiceAlertAssistanceAddBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView COACNOkAssistance,
      @NonNull TextView COACNTextviewConfirmAssistance) {
    this.rootView = rootView;
    this.COACNOkAssistance = COACNOkAssistance;
    this.COACNTextviewConfirmAssistance = COACNTextviewConfirmAssistance;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServiceAlertAssistanceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServiceAlertAssistanceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout parameters. Attaching is done explicitly
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_service_alert_assistance_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServiceAlertAssistanceAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view not found, so the
    // constructor call is skipped.
    missingId: {
      id = R.id.COACN_ok_assistance;
      TextView COACNOkAssistance = ViewBindings.findChildViewById(rootView, id);
      if (COACNOkAssistance == null) {
        break missingId;
      }

      id = R.id.COACN_textview_confirm_assistance;
      TextView COACNTextviewConfirmAssistance = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewConfirmAssistance == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a PercentRelativeLayout.
      return new ContentServiceAlertAssistanceAddBinding((PercentRelativeLayout) rootView,
          COACNOkAssistance, COACNTextviewConfirmAssistance);
    }
    // Example: if COACN_textview_confirm_assistance is absent, id still holds that id, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
