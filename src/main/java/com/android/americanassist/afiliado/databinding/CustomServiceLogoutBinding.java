package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class CustomServiceLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under CSL_textview_accept must be a Button or a subclass, since the generic lookup
   * result in bind is cast on assignment.
   */
  @NonNull
  public final Button CSLTextviewAccept;

  @NonNull
  public final Button CSLTextviewCancel;

  @NonNull
  public final TextView CSLTextviewDescription;

  @NonNull
  public final TextView textView19;

  private CustomServiceLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button CSLTextviewAccept, @NonNull Button CSLTextviewCancel,
      @NonNull TextView CSLTextviewDescription, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.CSLTextviewAccept = CSLTextviewAccept;
    this.CSLTextviewCancel = CSLTextviewCancel;
    this.CSLTextviewDescription = CSLTextviewDescription;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServiceLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; the given parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.custom_service_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceLogoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    // On a null lookup the break skips the constructor and falls to the throw, with id holding the
    // failed lookup's id. For example, a missing textView19 is reported only after the three
    // earlier views were found.
    missingId: {
      id = R.id.CSL_textview_accept;
      Button CSLTextviewAccept = ViewBindings.findChildViewById(rootView, id);
      if (CSLTextviewAccept == null) {
        break missingId;
      }

      id = R.id.CSL_textview_cancel;
      Button CSLTextviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (CSLTextviewCancel == null) {
        break missingId;
      }

      id = R.id.CSL_textview_description;
      TextView CSLTextviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (CSLTextviewDescription == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      return new CustomServiceLogoutBinding((ConstraintLayout) rootView, CSLTextviewAccept,
          CSLTextviewCancel, CSLTextviewDescription, textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException; the message is the fixed prefix plus the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
