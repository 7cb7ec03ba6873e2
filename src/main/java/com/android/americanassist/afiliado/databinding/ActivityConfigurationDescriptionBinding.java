/*
 * Gives typed access to the activity_configuration_description layout, whose only exposed view is
 * its root FrameLayout, returned both by getRoot and as container.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.americanassist.afiliado.R;

public final class ActivityConfigurationDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityConfigurationDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_configuration_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurationDescriptionBinding bind(@NonNull View rootView) {
    // There is no child to search, so the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView refer to the same object, so changing either one changes the same
    // view.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityConfigurationDescriptionBinding((FrameLayout) rootView, container);
  }
}
