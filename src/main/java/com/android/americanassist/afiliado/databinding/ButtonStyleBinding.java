/*
 * Wraps a layout whose root is a single Button. inflate builds it from the button-style layout,
 * using an optional parent for layout parameters, and bind casts the root into the holder; no
 * child views are looked up.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.americanassist.afiliado.R;

import java.util.Objects;

public final class ButtonStyleBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonStyleBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonStyleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast; a root that is not a Button fails at the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ButtonStyleBinding((Button) rootView);
  }
}
