/*
 * Binds lay_notification's RelativeLayout root and six descendants, including a ScrollListView and
 * a SwipyRefreshLayout, to final fields. inflate creates the tree and passes the root to bind.
 * bind resolves each id in order and either builds the binding or throws, naming the first id not
 * found. getRoot returns that root.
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
import com.android.americanassist.afiliado.notifications.adapter.ScrollListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Shares four ids with LayGeguimientoBinding and adds listView and swipyrefreshlayout; each
 * binding is bound to its own root, so the two never overlap.
 */
public final class LayNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView APRRecyclerviewListitems;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView8;

  /**
   * Typed as the app's ScrollListView, so the view under listView must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollListView listView;

  /**
   * Typed as SwipyRefreshLayout, so the same type rule applies to the view under
   * swipyrefreshlayout.
   */
  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  @NonNull
  public final ViewSwitcher views;

  private LayNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView APRRecyclerviewListitems, @NonNull LinearLayout empty,
      @NonNull ImageView imageView8, @NonNull ScrollListView listView,
      @NonNull SwipyRefreshLayout swipyrefreshlayout, @NonNull ViewSwitcher views) {
    this.rootView = rootView;
    this.APRRecyclerviewListitems = APRRecyclerviewListitems;
    this.empty = empty;
    this.imageView8 = imageView8;
    this.listView = listView;
    this.swipyrefreshlayout = swipyrefreshlayout;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives this layout's root rather than parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, and views nested at any depth below it can match.
   */
  @NonNull
  public static LayNotificationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first absent view.
    int id;
    missingId: {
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

      // Lookups run in declaration order, so if listView and views are both missing, the message
      // names listView and views is never looked up.
      id = R.id.listView;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipyrefreshlayout;
      SwipyRefreshLayout swipyrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipyrefreshlayout == null) {
        break missingId;
      }

      id = R.id.views;
      ViewSwitcher views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayNotificationBinding((RelativeLayout) rootView, APRRecyclerviewListitems, empty,
          imageView8, listView, swipyrefreshlayout, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
