/*
 * Binds the fiel_type_text layout, a RelativeLayout root holding two text views and a
 * RecyclerView, to typed fields. inflate creates the tree and bind finds the three children by id,
 * in field order, before the root is cast. The first missing child ends binding with a
 * NullPointerException naming its resource, so a returned binding always has all three views.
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

public final class FielTypeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required nested list; bind fails if the layout has no view with this id, even when there is
   * nothing to show in it.
   */
  @NonNull
  public final RecyclerView RecyclerDataMetaData;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtValue;

  /**
   * Private, so instances only come from bind, with every view present.
   */
  private FielTypeTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerDataMetaData, @NonNull TextView txtContent,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.RecyclerDataMetaData = RecyclerDataMetaData;
    this.txtContent = txtContent;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FielTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FielTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind gets the RelativeLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fiel_type_text, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FielTypeTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the missing
    // view; the order is RecyclerDataMetaData, txtContent, txtValue.
    missingId: {
      id = R.id.RecyclerDataMetaData;
      RecyclerView RecyclerDataMetaData = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerDataMetaData == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found; a root that is not a
      // RelativeLayout then throws ClassCastException.
      return new FielTypeTextBinding((RelativeLayout) rootView, RecyclerDataMetaData, txtContent,
          txtValue);
    }
    // Builds the message from the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
