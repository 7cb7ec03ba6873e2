/*
 * Gives typed access to the fragment_plans_user screen: a ConstraintLayout root with a ListView,
 * listViewPlans, and a Spinner, spinnerAccount. bind looks up the list first and the spinner
 * second, and creates the holder only if both exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentPlansUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listViewPlans;

  @NonNull
  public final Spinner spinnerAccount;

  private FragmentPlansUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listViewPlans, @NonNull Spinner spinnerAccount) {
    this.rootView = rootView;
    this.listViewPlans = listViewPlans;
    this.spinnerAccount = spinnerAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root. It is attached to parent by hand only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plans_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view_plans;
      ListView listViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (listViewPlans == null) {
        break missingId;
      }

      id = R.id.spinnerAccount;
      Spinner spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups pass, so a wrong root
      // type throws ClassCastException at this point.
      return new FragmentPlansUserBinding((ConstraintLayout) rootView, listViewPlans,
          spinnerAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
