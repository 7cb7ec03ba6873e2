/*
 * Wraps the fragment_detail_assistance layout, a ConstraintLayout whose one bound child is a
 * RecyclerView listing fields. inflate builds the view tree and passes its root to bind. bind
 * finds the list by id and wraps it with the root, or throws with the list id's resource name when
 * it is absent.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentDetailAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed, so callers configure its adapter and layout manager directly.
   */
  @NonNull
  public final RecyclerView recyclerViewListFields;

  private FragmentDetailAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewListFields) {
    this.rootView = rootView;
    this.recyclerViewListFields = recyclerViewListFields;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, so the inflater returns the ConstraintLayout
    // itself. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_detail_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailAssistanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // With one lookup, the break can only happen for recycler_view_list_fields, and that is the id
    // the message reports.
    missingId: {
      id = R.id.recycler_view_list_fields;
      RecyclerView recyclerViewListFields = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListFields == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentDetailAssistanceBinding((ConstraintLayout) rootView,
          recyclerViewListFields);
    }
    // Turns the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
