/*
 * View binding for the action_bar_style_custom layout, giving typed access to its toolbar, title
 * and status text views, call and icon images, and status bar frame. The inflate methods build the
 * layout and hand it to bind, which finds each child by id under the root. If a child is absent,
 * bind throws a NullPointerException that names the first missing id. The root is itself a
 * ConstraintLayout and is exposed twice, through getRoot and through appBarLayout.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class ActionBarStyleCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final ImageView imageViewCall;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextView textViewEventAvailable;

  @NonNull
  public final TextView textViewStateConnectWireless;

  @NonNull
  public final TextView textViewTitleView;

  @NonNull
  public final Toolbar toolbarBase;

  private ActionBarStyleCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull ImageView imageViewCall,
      @NonNull ImageView imageViewIcon, @NonNull FrameLayout statusBar,
      @NonNull TextView textViewEventAvailable, @NonNull TextView textViewStateConnectWireless,
      @NonNull TextView textViewTitleView, @NonNull Toolbar toolbarBase) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewCall = imageViewCall;
    this.imageViewIcon = imageViewIcon;
    this.statusBar = statusBar;
    this.textViewEventAvailable = textViewEventAvailable;
    this.textViewStateConnectWireless = textViewStateConnectWireless;
    this.textViewTitleView = textViewTitleView;
    this.toolbarBase = toolbarBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarStyleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarStyleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given, so the parent only supplies
    // layout params and the next step does the attaching.
    View root = inflater.inflate(R.layout.action_bar_style_custom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarStyleCustomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break skips the constructor call and falls through to the throw below, with id left at the
    // lookup that failed.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout appBarLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewCall;
      ImageView imageViewCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCall == null) {
        break missingId;
      }

      // This id comes from the com.addiuva_sin_fronteras R class rather than this module's R.
      id = com.addiuva_sin_fronteras.R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textViewEventAvailable;
      TextView textViewEventAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventAvailable == null) {
        break missingId;
      }

      id = R.id.textViewStateConnectWireless;
      TextView textViewStateConnectWireless = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateConnectWireless == null) {
        break missingId;
      }

      id = R.id.textViewTitleView;
      TextView textViewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleView == null) {
        break missingId;
      }

      id = R.id.toolbarBase;
      Toolbar toolbarBase = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBase == null) {
        break missingId;
      }

      return new ActionBarStyleCustomBinding((ConstraintLayout) rootView, appBarLayout,
          imageViewCall, imageViewIcon, statusBar, textViewEventAvailable,
          textViewStateConnectWireless, textViewTitleView, toolbarBase);
    }
    // getResourceName turns the numeric id into its full package:type/name form, e.g. a missing
    // status bar gives a name ending in id/statusBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
