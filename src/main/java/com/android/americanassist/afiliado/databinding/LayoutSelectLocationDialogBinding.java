/*
 * Binds the layout_select_location_dialog layout to final fields: a ConstraintLayout root with a
 * PlaceAutoCompleteWebservice view, three images, a RelativeLayout and a button. inflate creates
 * the tree and passes its root to bind. bind checks six ids in order and either constructs the
 * binding or throws with the first missing id's resource name.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.request.PlaceAutoCompleteWebservice;

public final class LayoutSelectLocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's PlaceAutoCompleteWebservice, so the view under the autocomplete id must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PlaceAutoCompleteWebservice autocomplete;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewDelete;

  /**
   * Held as a RelativeLayout; bind only requires a RelativeLayout under the map id.
   */
  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final Button select;

  @NonNull
  public final ImageView shadow;

  private LayoutSelectLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceAutoCompleteWebservice autocomplete, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewDelete, @NonNull RelativeLayout map, @NonNull Button select,
      @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.autocomplete = autocomplete;
    this.imageView2 = imageView2;
    this.imageViewDelete = imageViewDelete;
    this.map = map;
    this.select = select;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectLocationDialogBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first absent view.
    int id;
    missingId: {
      // autocomplete and select read their ids from a different package's R class, while the other
      // four use this app's R. Those two ids must therefore still exist in that other class, or
      // this line stops compiling.
      id = com.addiuva_sin_fronteras.R.id.autocomplete;
      PlaceAutoCompleteWebservice autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutSelectLocationDialogBinding((ConstraintLayout) rootView, autocomplete,
          imageView2, imageViewDelete, map, select, shadow);
    }
    // For example, with map missing, autocomplete and both images are found, the fourth lookup
    // breaks out, and the message names map; select and shadow are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
