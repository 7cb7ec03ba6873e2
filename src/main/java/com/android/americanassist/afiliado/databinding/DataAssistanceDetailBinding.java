/*
 * Wraps the data_assistance_detail layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind looks up each required
 * child by ID, binds the included sub-layout through FieldTypeTextBinding, and then either builds
 * the instance or throws naming the first missing ID. All fields are final and are set once in the
 * private constructor.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class DataAssistanceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the included sub-layout, not the raw included view.
   */
  @NonNull
  public final FieldTypeTextBinding include;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView txtTypePriority;

  @NonNull
  public final TextView txtTypeService;

  private DataAssistanceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FieldTypeTextBinding include, @NonNull LinearLayout linear,
      @NonNull TextView txtTypePriority, @NonNull TextView txtTypeService) {
    this.rootView = rootView;
    this.include = include;
    this.linear = linear;
    this.txtTypePriority = txtTypePriority;
    this.txtTypeService = txtTypeService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAssistanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAssistanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. Attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.data_assistance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAssistanceDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      View include;
      id = R.id.include;
      include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FieldTypeTextBinding binding_include = FieldTypeTextBinding.bind(include);

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.txtTypePriority;
      TextView txtTypePriority = ViewBindings.findChildViewById(rootView, id);
      if (txtTypePriority == null) {
        break missingId;
      }

      id = R.id.txtTypeService;
      TextView txtTypeService = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeService == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new DataAssistanceDetailBinding((RelativeLayout) rootView, binding_include,
          linear, txtTypePriority, txtTypeService);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing linear
    // yields a message ending in <package>:id/linear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
