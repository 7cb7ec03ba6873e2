/*
 * Gives typed access to the fragment_police layout: a LinearLayout root holding one TextView,
 * itemNumberPolice. bind finds that single child by id and throws a NullPointerException with its
 * resource name if it is absent.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentPoliceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNumberPolice;

  private FragmentPoliceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNumberPolice) {
    this.rootView = rootView;
    this.itemNumberPolice = itemNumberPolice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached and added to parent only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_police, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.addiuva_sin_fronteras.R.id.item_number_police;
      TextView itemNumberPolice = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberPolice == null) {
        break missingId;
      }

      // With one required child, reaching here means the lookup succeeded. The LinearLayout cast
      // is the only remaining check and throws ClassCastException on any other root type.
      return new FragmentPoliceBinding((LinearLayout) rootView, itemNumberPolice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
