/*
 * Binds the fragment_itemcar_list layout to typed references for a floating action button, an
 * image, a RecyclerView, a text view and a nested binding for an included app bar section. inflate
 * creates the tree and calls bind; bind finds each child by ID in order, binds the included
 * section through ActionBarStyleCustomBinding.bind, and throws naming the first ID that is
 * missing. Every reference is final and non-null once construction succeeds.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentItemcarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton buttonFormRegisterVehicle;

  @NonNull
  public final ImageView imageViewIconVehicle;

  /**
   * A nested binding, not a view, so the included section's own children are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ActionBarStyleCustomBinding includeAppBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textViewService;

  private FragmentItemcarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton buttonFormRegisterVehicle,
      @NonNull ImageView imageViewIconVehicle, @NonNull ActionBarStyleCustomBinding includeAppBar,
      @NonNull RecyclerView list, @NonNull TextView textViewService) {
    this.rootView = rootView;
    this.buttonFormRegisterVehicle = buttonFormRegisterVehicle;
    this.imageViewIconVehicle = imageViewIconVehicle;
    this.includeAppBar = includeAppBar;
    this.list = list;
    this.textViewService = textViewService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemcarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true parent must be non-null, since addView is called on it
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_itemcar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemcarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_form_register_vehicle;
      FloatingActionButton buttonFormRegisterVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonFormRegisterVehicle == null) {
        break missingId;
      }

      id = R.id.imageViewIconVehicle;
      ImageView imageViewIconVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconVehicle == null) {
        break missingId;
      }

      id = R.id.includeAppBar;
      // The included element is looked up as a plain View because its type is decided by the
      // included layout, not by this one.
      View includeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBar == null) {
        break missingId;
      }
      // Binding the include can throw on its own if a view required by that binding is missing,
      // before the remaining lookups here run.
      ActionBarStyleCustomBinding binding_includeAppBar = ActionBarStyleCustomBinding.bind(includeAppBar);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textViewService;
      TextView textViewService = ViewBindings.findChildViewById(rootView, id);
      if (textViewService == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout for this cast; all five children were found at this point.
      return new FragmentItemcarListBinding((ConstraintLayout) rootView, buttonFormRegisterVehicle,
          imageViewIconVehicle, binding_includeAppBar, list, textViewService);
    }
    // id holds the failed lookup's ID, so the message names exactly that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
