/*
 * Binds the content_unique_services layout, a RelativeLayout root holding one ExpandableListView,
 * to typed fields. Both inflate overloads build the view tree and pass it to bind. bind looks the
 * list up by id and throws if it is absent, so any returned binding holds a non-null list.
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

public final class ContentUniqueServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListServices;

  private ContentUniqueServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListServices) {
    this.rootView = rootView;
    this.expandableListServices = expandableListServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUniqueServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUniqueServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns root rather than the parent. A given parent
    // still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.content_unique_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUniqueServicesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.expandableListServices;
      ExpandableListView expandableListServices = ViewBindings.findChildViewById(rootView, id);
      if (expandableListServices == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ContentUniqueServicesBinding((RelativeLayout) rootView, expandableListServices);
    }
    // Only reached through the break; the message ends with the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
