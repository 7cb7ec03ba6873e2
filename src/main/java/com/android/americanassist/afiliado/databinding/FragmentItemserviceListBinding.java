/*
 * Gives typed access to the fragment_itemservice_list screen: a ConstraintLayout root holding two
 * images, a RecyclerView named list, a LinearLayout named listServicesEmpty and a title text. The
 * inflate overloads create the tree and pass the root to bind. bind looks up the five children in
 * turn and builds the holder only if all are present. The root has no separate public field, so
 * getRoot is the only way to reach it.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentItemserviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final CircleImageView imageViewPanic;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listServicesEmpty;

  @NonNull
  public final TextView textViewTittle;

  private FragmentItemserviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView8, @NonNull CircleImageView imageViewPanic,
      @NonNull RecyclerView list, @NonNull LinearLayout listServicesEmpty,
      @NonNull TextView textViewTittle) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imageViewPanic = imageViewPanic;
    this.list = list;
    this.listServicesEmpty = listServicesEmpty;
    this.textViewTittle = textViewTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemserviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemserviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back detached and is added by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_itemservice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemserviceListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageViewPanic;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException here.
      CircleImageView imageViewPanic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPanic == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.list_services_empty;
      LinearLayout listServicesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listServicesEmpty == null) {
        break missingId;
      }

      id = R.id.textViewTittle;
      TextView textViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentItemserviceListBinding((ConstraintLayout) rootView, imageView8,
          imageViewPanic, list, listServicesEmpty, textViewTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
