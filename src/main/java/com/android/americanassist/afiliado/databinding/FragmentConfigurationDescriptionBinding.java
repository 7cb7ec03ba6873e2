/*
 * Declares the data-binding contract for the fragment_configuration_description layout: typed view
 * fields, a bindable model variable and static factories. The factories inflate or bind through
 * ViewDataBinding, which builds a concrete subclass that fills these fields and implements
 * setModel. Each overload without a component parameter passes DataBindingUtil's default component
 * to the overload that takes one. Callers set the model through setModel and read it back with
 * getModel.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.configurationapp.viewmodel.ConfigurationDescriptionViewModel;

public abstract class FragmentConfigurationDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirmRestore;

  @NonNull
  public final ConstraintLayout constraintDescription;

  @NonNull
  public final ImageView imageViewConfiguration;

  /**
   * Nullable because the included app bar is bound only when the include is present in the
   * inflated layout; every other view field is required.
   */
  @Nullable
  public final ActionBarStyleCustomBinding includeAppBar;

  @NonNull
  public final TextView textCodeConfiguration;

  @NonNull
  public final TextView textColorHexPrimary;

  @NonNull
  public final TextView textColorHexSecondary;

  @NonNull
  public final TextView textColorPrimary;

  @NonNull
  public final TextView textColorSecondary;

  @NonNull
  public final TextView textViewConfirmRestore;

  @NonNull
  public final TextView textViewDescriptionCustom;

  @NonNull
  public final TextView textViewInformationCustomAppDescription;

  /**
   * Plain View fields with no widget type, set through the layout's ids rather than read for text
   * or images.
   */
  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewPrimary;

  @NonNull
  public final View viewSecondary;

  /**
   * Backing field for getModel; only a subclass can write it, so callers go through setModel.
   */
  @Bindable
  protected ConfigurationDescriptionViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks for change
   * callbacks; the subclass passes 0.
   */
  protected FragmentConfigurationDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonConfirmRestore, ConstraintLayout constraintDescription,
      ImageView imageViewConfiguration, ActionBarStyleCustomBinding includeAppBar,
      TextView textCodeConfiguration, TextView textColorHexPrimary,
      TextView textColorHexSecondary, TextView textColorPrimary, TextView textColorSecondary,
      TextView textViewConfirmRestore, TextView textViewDescriptionCustom,
      TextView textViewInformationCustomAppDescription, View viewDescription, View viewPrimary,
      View viewSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirmRestore = buttonConfirmRestore;
    this.constraintDescription = constraintDescription;
    this.imageViewConfiguration = imageViewConfiguration;
    this.includeAppBar = includeAppBar;
    this.textCodeConfiguration = textCodeConfiguration;
    this.textColorHexPrimary = textColorHexPrimary;
    this.textColorHexSecondary = textColorHexSecondary;
    this.textColorPrimary = textColorPrimary;
    this.textColorSecondary = textColorSecondary;
    this.textViewConfirmRestore = textViewConfirmRestore;
    this.textViewDescriptionCustom = textViewDescriptionCustom;
    this.textViewInformationCustomAppDescription = textViewInformationCustomAppDescription;
    this.viewDescription = viewDescription;
    this.viewPrimary = viewPrimary;
    this.viewSecondary = viewSecondary;
  }

  /**
   * Left to the subclass, which decides whether a new model also marks bindings dirty.
   */
  public abstract void setModel(@Nullable ConfigurationDescriptionViewModel model);

  @Nullable
  public ConfigurationDescriptionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentConfigurationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that falls back on DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and produces the binding for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentConfigurationDescriptionBinding>inflateInternal(inflater, R.layout.fragment_configuration_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view has no parent and is not attached, so its root layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<FragmentConfigurationDescriptionBinding>inflateInternal(inflater, R.layout.fragment_configuration_description, null, false, component);
  }

  @NonNull
  public static FragmentConfigurationDescriptionBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind resolves the binding registered for this layout id, and the cast assumes
    // that binding is of this type.
    return (FragmentConfigurationDescriptionBinding)bind(component, view, R.layout.fragment_configuration_description);
  }
}
