/*
 * Wraps the field_types_metadata layout, a RelativeLayout with a nested RecyclerView and two
 * TextViews, as typed fields. inflate creates the tree from the layout resource and delegates to
 * bind. bind looks up RecyclerDataMetaData, txtName and txtValue in that order and stops at the
 * first one absent. It then throws with that id's resource name, or it returns a binding that
 * holds all three views and the root.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FieldTypesMetadataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested list exposed directly so the caller can attach its own adapter.
   */
  @NonNull
  public final RecyclerView RecyclerDataMetaData;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValue;

  private FieldTypesMetadataBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerDataMetaData, @NonNull TextView txtName,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.RecyclerDataMetaData = RecyclerDataMetaData;
    this.txtName = txtName;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTypesMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTypesMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters while
    // the method still gets back the inflated root. Attaching with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.field_types_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTypesMetadataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Breaking out of the labelled block skips the constructor and goes straight to the exception.
    // If all three lookups succeed, the return inside the block leaves before the exception code.
    missingId: {
      id = R.id.RecyclerDataMetaData;
      RecyclerView RecyclerDataMetaData = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerDataMetaData == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FieldTypesMetadataBinding((RelativeLayout) rootView, RecyclerDataMetaData, txtName,
          txtValue);
    }
    // For example, if txtName is absent, id still holds R.id.txtName, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
