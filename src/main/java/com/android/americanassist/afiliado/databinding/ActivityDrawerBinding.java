/*
 * Declares the data-binding class for the activity_drawer layout. Unlike plain view bindings, it
 * extends ViewDataBinding and holds a bindable model of type DrawerActivity, which subclasses set
 * through setModel and which getModel returns. The static inflate and bind factories hand the
 * layout ID to ViewDataBinding, which creates the concrete subclass and fills the view fields
 * through this constructor. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityDrawerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the binding of the included app-bar layout, so its views are reached through this nested
   * binding rather than as direct fields.
   */
  @NonNull
  public final AppBarDrawerBinding includeAppBar;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final ConstraintLayout main;

  @Bindable
  protected DrawerActivity mModel;

  protected ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout container, DrawerLayout drawerLayout,
      AppBarDrawerBinding includeAppBar, LinearLayout linearLayoutBottom,
      ConstraintLayout main) {
    // The binding component, root view and local field count are passed to ViewDataBinding, which
    // uses them to manage the binding's state.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.includeAppBar = includeAppBar;
    this.linearLayoutBottom = linearLayoutBottom;
    this.main = main;
  }

  public abstract void setModel(@Nullable DrawerActivity model);

  @Nullable
  public DrawerActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component from DataBindingUtil and otherwise behaves like
    // the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_drawer and returns the binding created for it.
    // Whether the root is attached is decided by root and attachToRoot.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the inflated tree without a parent and unattached.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, null, false, component);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which layout the view must have been inflated from. The
    // result is cast to this abstract type.
    return (ActivityDrawerBinding)bind(component, view, R.layout.activity_drawer);
  }
}
