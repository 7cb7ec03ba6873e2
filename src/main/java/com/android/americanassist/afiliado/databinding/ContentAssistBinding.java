/*
 * Binds the content_assist layout, whose RelativeLayout root holds two buttons, two images and a
 * map view, to typed fields. bind checks for each view in order and throws a NullPointerException
 * with the resource name of the first one that is absent. The inflate overloads build the tree and
 * delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.gms.maps.MapView;

public final class ContentAssistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button assist;

  @NonNull
  public final Button buttonAccident;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView info;

  /**
   * This holder forwards no lifecycle calls to the MapView, so whatever owns the binding has to do
   * that for the map to render.
   */
  @NonNull
  public final MapView miMapa;

  private ContentAssistBinding(@NonNull RelativeLayout rootView, @NonNull Button assist,
      @NonNull Button buttonAccident, @NonNull ImageView home, @NonNull ImageView info,
      @NonNull MapView miMapa) {
    this.rootView = rootView;
    this.assist = assist;
    this.buttonAccident = buttonAccident;
    this.home = home;
    this.info = info;
    this.miMapa = miMapa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. Attaching, if requested,
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAssistBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block early with id naming the missing view; reaching the end
    // means all five views were found.
    missingId: {
      id = R.id.assist;
      Button assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.buttonAccident;
      Button buttonAccident = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccident == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mi_mapa;
      MapView miMapa = ViewBindings.findChildViewById(rootView, id);
      if (miMapa == null) {
        break missingId;
      }

      // Casting rootView assumes a RelativeLayout root, which matches the field type and the
      // return type of getRoot.
      return new ContentAssistBinding((RelativeLayout) rootView, assist, buttonAccident, home,
          info, miMapa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
