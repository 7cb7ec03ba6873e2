/*
 * Wraps the fragment_beneficiary layout, a FrameLayout holding a list of beneficiaries, an add row
 * with a label, and a Material floating action button. inflate creates the tree from the layout
 * resource and passes the root to bind. bind resolves the four children in declaration order. It
 * stops at the first one not found and throws with that id's resource name. Otherwise it returns a
 * binding whose fields are all non-null.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout, so callers can treat the whole row as one click target or toggle its
   * visibility as a unit.
   */
  @NonNull
  public final LinearLayout addBeneficiary;

  /**
   * Material FloatingActionButton; only its id is checked, and no listener is attached here.
   */
  @NonNull
  public final FloatingActionButton floatingMap;

  @NonNull
  public final RecyclerView listBeneficiary;

  @NonNull
  public final TextView textViewAddBeneficiary;

  private FragmentBeneficiaryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addBeneficiary, @NonNull FloatingActionButton floatingMap,
      @NonNull RecyclerView listBeneficiary, @NonNull TextView textViewAddBeneficiary) {
    this.rootView = rootView;
    this.addBeneficiary = addBeneficiary;
    this.floatingMap = floatingMap;
    this.listBeneficiary = listBeneficiary;
    this.textViewAddBeneficiary = textViewAddBeneficiary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching, so bind receives the FrameLayout
    // and not the parent. addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeneficiaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Ids are checked in field order, so if both the add row and the list are absent, the
      // message names add_beneficiary.
      id = R.id.add_beneficiary;
      LinearLayout addBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (addBeneficiary == null) {
        break missingId;
      }

      id = R.id.floating_map;
      FloatingActionButton floatingMap = ViewBindings.findChildViewById(rootView, id);
      if (floatingMap == null) {
        break missingId;
      }

      id = R.id.list_beneficiary;
      RecyclerView listBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (listBeneficiary == null) {
        break missingId;
      }

      id = R.id.textViewAddBeneficiary;
      TextView textViewAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddBeneficiary == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new FragmentBeneficiaryBinding((FrameLayout) rootView, addBeneficiary, floatingMap,
          listBeneficiary, textViewAddBeneficiary);
    }
    // id still holds the id of the lookup that failed, and getResourceName converts it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
