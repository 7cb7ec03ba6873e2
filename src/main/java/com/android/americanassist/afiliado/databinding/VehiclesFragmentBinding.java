/*
 * Binds the vehicles_fragment layout: an add button, a ViewSwitcher for content, an empty-state
 * layout, an image, a progress bar and a ListView of vehicles, all required inside a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which finds the children in
 * a fixed order and throws naming the first one absent, so every field of a returned binding is
 * non-null.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class VehiclesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final ViewSwitcher content;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeLayoutVehicles;

  @NonNull
  public final ListView vehicles;

  private VehiclesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton add, @NonNull ViewSwitcher content,
      @NonNull LinearLayout empty, @NonNull ImageView imageView8, @NonNull ProgressBar progress,
      @NonNull RelativeLayout relativeLayoutVehicles, @NonNull ListView vehicles) {
    this.rootView = rootView;
    this.add = add;
    this.content = content;
    this.empty = empty;
    this.imageView8 = imageView8;
    this.progress = progress;
    this.relativeLayoutVehicles = relativeLayoutVehicles;
    this.vehicles = vehicles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the view joins the parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      FloatingActionButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // This id constant comes from the androidx preference library's R class rather than the
      // app's own R, and the layout's ViewSwitcher must carry that id for the lookup to succeed.
      id = androidx.preference.R.id.content;
      ViewSwitcher content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // relativeLayoutVehicles is the root itself, so it equals getRoot(); a root of another type
      // throws ClassCastException.
      RelativeLayout relativeLayoutVehicles = (RelativeLayout) rootView;

      // vehicles is checked last, so when several views are missing, the message names the
      // earliest one in this order, starting with add.
      id = R.id.vehicles;
      ListView vehicles = ViewBindings.findChildViewById(rootView, id);
      if (vehicles == null) {
        break missingId;
      }

      return new VehiclesFragmentBinding((RelativeLayout) rootView, add, content, empty, imageView8,
          progress, relativeLayoutVehicles, vehicles);
    }
    // Reached only by a break: id holds the lookup that returned null, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
