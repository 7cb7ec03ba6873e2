/*
 * Wraps the field_type_text layout, a RelativeLayout holding a RecyclerView and two TextViews, as
 * typed fields. The inflate overloads create the tree without attaching it through the inflater
 * and then pass the root to bind. bind resolves the three children in a fixed order and builds the
 * binding only when all are present. Otherwise it throws an exception that carries the resource
 * name of the first id it did not find.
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

public final class FieldTypeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed so callers can set an adapter and layout manager on the nested list.
   */
  @NonNull
  public final RecyclerView RecyclerDataAdditional;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tittle;

  private FieldTypeTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerDataAdditional, @NonNull TextView content,
      @NonNull TextView tittle) {
    this.rootView = rootView;
    this.RecyclerDataAdditional = RecyclerDataAdditional;
    this.content = content;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done separately so the
    // returned root is the inflated view. attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.field_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTypeTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Each step stores its id before the lookup, so the id left in place when the block breaks is
    // exactly the one that was absent.
    missingId: {
      id = R.id.RecyclerDataAdditional;
      RecyclerView RecyclerDataAdditional = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerDataAdditional == null) {
        break missingId;
      }

      // These two ids come from R classes other than this module's own, so the layout must use
      // those same ids for the lookups to succeed.
      id = androidx.preference.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new FieldTypeTextBinding((RelativeLayout) rootView, RecyclerDataAdditional, content,
          tittle);
    }
    // Reached only through a break, so id always holds a real resource id, and getResourceName can
    // resolve it to a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
