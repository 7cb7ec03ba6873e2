/*
 * Binds the fragment_itemcar layout to an object exposing a required radio button and text view
 * plus its ConstraintLayout root. inflate creates the tree and calls bind, which looks up both
 * children in order and throws naming the first absent ID.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentItemcarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonSelect;

  @NonNull
  public final TextView textViewDescription;

  private FragmentItemcarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonSelect, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.radioButtonSelect = radioButtonSelect;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only for layout parameters here; when attachToParent is true parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_itemcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemcarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButtonSelect;
      RadioButton radioButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelect == null) {
        break missingId;
      }

      // This ID comes from a different package's R class than the first lookup, so that ID must
      // still resolve to a view inside this layout for bind to succeed.
      id = com.addiuva_sin_fronteras.R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentItemcarBinding((ConstraintLayout) rootView, radioButtonSelect,
          textViewDescription);
    }
    // id holds whichever lookup failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
