/*
 * Binds the content_plans_shop layout, whose root must be a RelativeLayout, and exposes its single
 * ExpandableListView so callers reach the list through a field. inflate passes the root to bind,
 * which throws a NullPointerException naming expandableListPlans when that id is absent.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ContentPlansShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListPlans;

  private ContentPlansShopBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListPlans) {
    this.rootView = rootView;
    this.expandableListPlans = expandableListPlans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlansShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlansShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own RelativeLayout because attachToRoot is false; when a parent is
    // given, it only shapes root's layout parameters.
    View root = inflater.inflate(R.layout.content_plans_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlansShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandableListPlans;
      ExpandableListView expandableListPlans = ViewBindings.findChildViewById(rootView, id);
      if (expandableListPlans == null) {
        break missingId;
      }

      // Reached only when the list was found; a root that is not a RelativeLayout throws
      // ClassCastException here instead.
      return new ContentPlansShopBinding((RelativeLayout) rootView, expandableListPlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
