/*
 * Binds the app_bar_drawer layout, whose only id'd child is an included action bar exposed as
 * ActionBarStyleCustomBinding. ActivityWebViewBinding builds this object by calling bind on its
 * own include.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class AppBarDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarStyleCustomBinding includeAppBar;

  private AppBarDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarStyleCustomBinding includeAppBar) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_bar_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // ActivityWebViewBinding finds this layout by R.id.includeAppBar and passes it here. The
      // same id is then looked up again among that view's children, so the match is the inner
      // action bar include, not the view passed in.
      id = R.id.includeAppBar;
      View includeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBar == null) {
        break missingId;
      }
      ActionBarStyleCustomBinding binding_includeAppBar = ActionBarStyleCustomBinding.bind(includeAppBar);

      // Requires a ConstraintLayout root for the cast to succeed.
      return new AppBarDrawerBinding((ConstraintLayout) rootView, binding_includeAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
