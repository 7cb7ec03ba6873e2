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

/**
 * Unchanging after bind: each public field is final and refers to a view in the tree rooted at
 * getRoot().
 */
public final class CustomServicePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button camaraFotografica;

  @NonNull
  public final Button galeriaImagenes;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView textViewMessage2;

  @NonNull
  public final TextView textViewTitle2;

  private CustomServicePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button camaraFotografica, @NonNull Button galeriaImagenes,
      @NonNull View separatorView, @NonNull TextView textViewMessage2,
      @NonNull TextView textViewTitle2) {
    this.rootView = rootView;
    this.camaraFotografica = camaraFotografica;
    this.galeriaImagenes = galeriaImagenes;
    this.separatorView = separatorView;
    this.textViewMessage2 = textViewMessage2;
    this.textViewTitle2 = textViewTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_service_photo, parent, false);
    // Requires a non-null parent when true. root already carries layout params built from that
    // parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServicePhotoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    // A missing camara_fotografica ends the block at once. The message then names
    // camara_fotografica, and none of the later four lookups run.
    missingId: {
      id = R.id.camara_fotografica;
      Button camaraFotografica = ViewBindings.findChildViewById(rootView, id);
      if (camaraFotografica == null) {
        break missingId;
      }

      id = R.id.galeria_imagenes;
      Button galeriaImagenes = ViewBindings.findChildViewById(rootView, id);
      if (galeriaImagenes == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // Looked up as a plain View, so this check fails only if no view has this id.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.textView_message2;
      TextView textViewMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle2;
      TextView textViewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new CustomServicePhotoBinding((ConstraintLayout) rootView, camaraFotografica,
          galeriaImagenes, separatorView, textViewMessage2, textViewTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
