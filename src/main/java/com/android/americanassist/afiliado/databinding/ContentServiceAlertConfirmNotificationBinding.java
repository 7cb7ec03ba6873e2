/*
 * Wraps the content_service_alert_confirm_notification layout, whose root is a
 * PercentRelativeLayout. It exposes five text views and a nested PercentRelativeLayout. The
 * inflate overloads produce the view tree and delegate to bind. bind resolves six ids in order and
 * throws at the first missing one, so any instance returned has every field set.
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

public final class ContentServiceAlertConfirmNotificationBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView COACNTextviewDescription;

  @NonNull
  public final TextView COACNTextviewDescription2;

  @NonNull
  public final TextView COACNTextviewNot;

  @NonNull
  public final TextView COACNTextviewYes;

  /**
   * Bound as a TextView, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView buttonCanceled;

  /**
   * A nested PercentRelativeLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final PercentRelativeLayout options;

  private ContentServiceAlertConfirmNotificationBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView COACNTextviewDescription, @NonNull TextView COACNTextviewDescription2,
      @NonNull TextView COACNTextviewNot, @NonNull TextView COACNTextviewYes,
      @NonNull TextView buttonCanceled, @NonNull PercentRelativeLayout options) {
    this.rootView = rootView;
    this.COACNTextviewDescription = COACNTextviewDescription;
    this.COACNTextviewDescription2 = COACNTextviewDescription2;
    this.COACNTextviewNot = COACNTextviewNot;
    this.COACNTextviewYes = COACNTextviewYes;
    this.buttonCanceled = buttonCanceled;
    this.options = options;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServiceAlertConfirmNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless overload: the root is unattached and has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServiceAlertConfirmNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout parameters; attachToParent true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.content_service_alert_confirm_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServiceAlertConfirmNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing view's id out to the error
    // message.
    missingId: {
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

      id = R.id.COACN_textview_not;
      TextView COACNTextviewNot = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewNot == null) {
        break missingId;
      }

      id = R.id.COACN_textview_yes;
      TextView COACNTextviewYes = ViewBindings.findChildViewById(rootView, id);
      if (COACNTextviewYes == null) {
        break missingId;
      }

      // The lookup is typed by the assignment target. If this id maps to a view that is not a
      // TextView, the assignment fails with ClassCastException rather than returning null.
      id = R.id.buttonCanceled;
      TextView buttonCanceled = ViewBindings.findChildViewById(rootView, id);
      if (buttonCanceled == null) {
        break missingId;
      }

      // The same options id appears in other layouts. The search covers only the tree under
      // rootView, so it finds this layout's own instance.
      id = R.id.options;
      PercentRelativeLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a PercentRelativeLayout.
      return new ContentServiceAlertConfirmNotificationBinding((PercentRelativeLayout) rootView,
          COACNTextviewDescription, COACNTextviewDescription2, COACNTextviewNot, COACNTextviewYes,
          buttonCanceled, options);
    }
    // Example: if COACN_textview_yes is missing but the three earlier views exist, the message
    // ends with id/COACN_textview_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
