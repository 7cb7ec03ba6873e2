/*
 * Binds the lay_planes layout, whose RelativeLayout root must hold one ListView under the
 * listViewPlanes id. inflate creates the tree and passes its root to bind, which either returns a
 * binding holding both views or throws, naming the missing id.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class LayPlanesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listViewPlanes;

  /**
   * Private, and bind is its only caller, so listViewPlanes is never null.
   */
  private LayPlanesBinding(@NonNull RelativeLayout rootView, @NonNull ListView listViewPlanes) {
    this.rootView = rootView;
    this.listViewPlanes = listViewPlanes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlanesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as this layout's root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_planes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlanesBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first absent view.
    int id;
    missingId: {
      id = R.id.listViewPlanes;
      // This is the only required child, so this is the single lookup that can fail.
      ListView listViewPlanes = ViewBindings.findChildViewById(rootView, id);
      if (listViewPlanes == null) {
        break missingId;
      }

      return new LayPlanesBinding((RelativeLayout) rootView, listViewPlanes);
    }
    // Only reached after that lookup fails, so the message always names listViewPlanes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
