/*
 * Binds the content_plan_shop_type layout, whose root must be a NestedScrollView, and exposes
 * three of its buttons as final fields. inflate builds the tree and passes its root to bind. bind
 * looks the button ids up in a fixed order, stops at the first one that is missing, and calls the
 * private constructor only when all three exist.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ContentPlanShopTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonCustomPlans;

  @NonNull
  public final Button buttonSeeCatalogue;

  @NonNull
  public final Button buttonServices;

  private ContentPlanShopTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonCustomPlans, @NonNull Button buttonSeeCatalogue,
      @NonNull Button buttonServices) {
    this.rootView = rootView;
    this.buttonCustomPlans = buttonCustomPlans;
    this.buttonSeeCatalogue = buttonSeeCatalogue;
    this.buttonServices = buttonServices;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlanShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlanShopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the NestedScrollView itself rather than parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.content_plan_shop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlanShopTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with buttonCustomPlans present and buttonSeeCatalogue missing, the break leaves id
    // at R.id.buttonSeeCatalogue and buttonServices is never looked up.
    missingId: {
      id = R.id.buttonCustomPlans;
      Button buttonCustomPlans = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomPlans == null) {
        break missingId;
      }

      id = R.id.buttonSeeCatalogue;
      Button buttonSeeCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeCatalogue == null) {
        break missingId;
      }

      id = R.id.buttonServices;
      Button buttonServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonServices == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is, say, a plain ScrollView, because
      // NestedScrollView is a separate class and does not extend it.
      return new ContentPlanShopTypeBinding((NestedScrollView) rootView, buttonCustomPlans,
          buttonSeeCatalogue, buttonServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
