/*
 * Inflates or wraps the destination-map layout, holding its RelativeLayout root, a MapView and a
 * save Button. The inflate overloads build the tree from content_map_destination and pass the root
 * to bind. bind resolves both views by ID and throws a NullPointerException naming the first one
 * that is absent. The binding only holds view references, so any MapView lifecycle handling is
 * left to whoever owns it.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.gms.maps.MapView;

public final class ContentMapDestinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView registerMapDestination;

  @NonNull
  public final Button saveUbicationDestination;

  private ContentMapDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView registerMapDestination, @NonNull Button saveUbicationDestination) {
    this.rootView = rootView;
    this.registerMapDestination = registerMapDestination;
    this.saveUbicationDestination = saveUbicationDestination;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMapDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so the layout's own root comes back. It is then added to
   * parent only when asked, which requires a non-null parent in that case.
   */
  @NonNull
  public static ContentMapDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_map_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains both IDs. The map view is checked first, so if both are
   * missing only register_map_destination is named.
   */
  @NonNull
  public static ContentMapDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and falls through to the throw, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.register_map_destination;
      MapView registerMapDestination = ViewBindings.findChildViewById(rootView, id);
      if (registerMapDestination == null) {
        break missingId;
      }

      id = R.id.save_ubication_destination;
      Button saveUbicationDestination = ViewBindings.findChildViewById(rootView, id);
      if (saveUbicationDestination == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ContentMapDestinationBinding((RelativeLayout) rootView, registerMapDestination,
          saveUbicationDestination);
    }
    // getResourceName renders the failing ID as a package:type/entry string, for example one
    // ending in id/save_ubication_destination when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
