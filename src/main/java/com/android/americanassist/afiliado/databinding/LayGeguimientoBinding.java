/*
 * Binds the lay_geguimiento layout to final fields: a RelativeLayout root with two RecyclerViews,
 * a ViewSwitcher, a LinearLayout and an ImageView. inflate hands the new root to bind, which
 * checks the five ids in order and either constructs the binding or throws for the first missing
 * one.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * No instance exists unless all five views were found, so its fields need no null checks.
 */
public final class LayGeguimientoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LayNotificationBinding also looks up this id, APR_recyclerview_listitems. Each bind searches
   * only under its own root, so the shared id causes no clash.
   */
  @NonNull
  public final RecyclerView APRRecyclerviewListitems;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RecyclerView recyclerViewLisAssistances;

  @NonNull
  public final ViewSwitcher views;

  private LayGeguimientoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView APRRecyclerviewListitems, @NonNull LinearLayout empty,
      @NonNull ImageView imageView8, @NonNull RecyclerView recyclerViewLisAssistances,
      @NonNull ViewSwitcher views) {
    this.rootView = rootView;
    this.APRRecyclerviewListitems = APRRecyclerviewListitems;
    this.empty = empty;
    this.imageView8 = imageView8;
    this.recyclerViewLisAssistances = recyclerViewLisAssistances;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeguimientoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGeguimientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. Attaching, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_geguimiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only descendants of rootView; the root itself is never matched against the ids.
   */
  @NonNull
  public static LayGeguimientoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first absent view.
    int id;
    missingId: {
      // The first miss wins: with recyclerViewLisAssistances absent, the first three lookups
      // succeed and views is never looked up.
      id = R.id.APR_recyclerview_listitems;
      RecyclerView APRRecyclerviewListitems = ViewBindings.findChildViewById(rootView, id);
      if (APRRecyclerviewListitems == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.recyclerViewLisAssistances;
      RecyclerView recyclerViewLisAssistances = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLisAssistances == null) {
        break missingId;
      }

      id = R.id.views;
      ViewSwitcher views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LayGeguimientoBinding((RelativeLayout) rootView, APRRecyclerviewListitems, empty,
          imageView8, recyclerViewLisAssistances, views);
    }
    // id still holds the failed lookup's id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
