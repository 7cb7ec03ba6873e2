/*
 * Binds the dialog_update layout to typed fields: inflate creates the view tree, bind resolves
 * each child view by id, and the private constructor receives them together with the root. The
 * lookups run in a fixed order, and the first missing view stops binding with a
 * NullPointerException naming its resource, so a returned binding always holds every view. The
 * root must be a ConstraintLayout, because bind casts it twice.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DETextviewDescription;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView refresh;

  /**
   * Holds the root itself, not a child found by id; bind sets it from the cast root view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final Button update;

  /**
   * Private, so every instance comes from bind with all views present.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DETextviewDescription, @NonNull ImageView imageView15,
      @NonNull ImageView imageView8, @NonNull TextView last, @NonNull TextView refresh,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView textViewDate,
      @NonNull Button update) {
    this.rootView = rootView;
    this.DETextviewDescription = DETextviewDescription;
    this.imageView15 = imageView15;
    this.imageView8 = imageView8;
    this.last = last;
    this.refresh = refresh;
    this.relativeLayout = relativeLayout;
    this.textViewDate = textViewDate;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that the returned view is the layout root and not the parent;
    // attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break out of this block it holds the id of the
    // missing view.
    missingId: {
      id = R.id.DE_textview_description;
      TextView DETextviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (DETextviewDescription == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // This id, and the ids for refresh, textViewDate and update, are read from a different
      // generated R class than the other lookups in this method.
      id = com.addiuva_sin_fronteras.R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // No lookup: the root is reused as this field. If the root is not a ConstraintLayout, this
      // line throws ClassCastException before textViewDate and update are checked.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = com.addiuva_sin_fronteras.R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, DETextviewDescription, imageView15,
          imageView8, last, refresh, relativeLayout, textViewDate, update);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message; only
    // the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
