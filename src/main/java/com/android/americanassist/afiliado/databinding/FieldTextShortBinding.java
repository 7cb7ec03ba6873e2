/*
 * Binds the field_text_short layout, a LinearLayout holding an editable answer field and a title
 * text view, to typed fields. inflate creates the tree and bind looks up the editable field first
 * and then the title. A missing one stops binding with a NullPointerException naming its resource;
 * otherwise the root is cast and both views are stored.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FieldTextShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtShortQuestion;

  @NonNull
  public final TextView txtTitleQuestion;

  /**
   * Private, so every instance comes from bind with both views found.
   */
  private FieldTextShortBinding(@NonNull LinearLayout rootView,
      @NonNull EditText txtShortQuestion, @NonNull TextView txtTitleQuestion) {
    this.rootView = rootView;
    this.txtShortQuestion = txtShortQuestion;
    this.txtTitleQuestion = txtTitleQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTextShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.field_text_short, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTextShortBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break out of this block tells the error code which view
    // was missing. If both views are missing, the error names txtShortQuestion, because it is
    // checked first.
    missingId: {
      id = R.id.txtShortQuestion;
      EditText txtShortQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtShortQuestion == null) {
        break missingId;
      }

      id = R.id.txtTitleQuestion;
      TextView txtTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQuestion == null) {
        break missingId;
      }

      // Casts the root only after both lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new FieldTextShortBinding((LinearLayout) rootView, txtShortQuestion,
          txtTitleQuestion);
    }
    // Converts the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
