/*
 * Gives typed access to the fragment_police_list screen: a ScrollView root holding four
 * RecyclerViews and four TextViews. The inflate overloads build the tree and pass the root to
 * bind. bind looks up all eight children in a fixed order, the four lists first and then the four
 * texts, and builds the holder only if every one is present. The first missing id stops the
 * lookups, and its resource name is put in the thrown NullPointerException.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class FragmentPoliceListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listBancaSeguros;

  @NonNull
  public final RecyclerView listMedica;

  @NonNull
  public final RecyclerView listPatrimoniales;

  @NonNull
  public final RecyclerView listViales;

  @NonNull
  public final TextView textViewListMedica;

  @NonNull
  public final TextView textViewListPatrimoniales;

  @NonNull
  public final TextView textViewListSecurity;

  @NonNull
  public final TextView textViewListVehicles;

  private FragmentPoliceListBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView listBancaSeguros, @NonNull RecyclerView listMedica,
      @NonNull RecyclerView listPatrimoniales, @NonNull RecyclerView listViales,
      @NonNull TextView textViewListMedica, @NonNull TextView textViewListPatrimoniales,
      @NonNull TextView textViewListSecurity, @NonNull TextView textViewListVehicles) {
    this.rootView = rootView;
    this.listBancaSeguros = listBancaSeguros;
    this.listMedica = listMedica;
    this.listPatrimoniales = listPatrimoniales;
    this.listViales = listViales;
    this.textViewListMedica = textViewListMedica;
    this.textViewListPatrimoniales = textViewListPatrimoniales;
    this.textViewListSecurity = textViewListSecurity;
    this.textViewListVehicles = textViewListVehicles;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the ScrollView gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ScrollView root itself; attaching is done by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_police_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliceListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.addiuva_sin_fronteras.R.id.listBancaSeguros;
      RecyclerView listBancaSeguros = ViewBindings.findChildViewById(rootView, id);
      if (listBancaSeguros == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.listMedica;
      RecyclerView listMedica = ViewBindings.findChildViewById(rootView, id);
      if (listMedica == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.listPatrimoniales;
      RecyclerView listPatrimoniales = ViewBindings.findChildViewById(rootView, id);
      if (listPatrimoniales == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.listViales;
      RecyclerView listViales = ViewBindings.findChildViewById(rootView, id);
      if (listViales == null) {
        break missingId;
      }

      // Texts are checked only after all four lists are found. For example, with both listMedica
      // and textViewListMedica absent, the break at listMedica fires first and the message names
      // that list.
      id = R.id.textViewListMedica;
      TextView textViewListMedica = ViewBindings.findChildViewById(rootView, id);
      if (textViewListMedica == null) {
        break missingId;
      }

      id = R.id.textViewListPatrimoniales;
      TextView textViewListPatrimoniales = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPatrimoniales == null) {
        break missingId;
      }

      id = R.id.textViewListSecurity;
      TextView textViewListSecurity = ViewBindings.findChildViewById(rootView, id);
      if (textViewListSecurity == null) {
        break missingId;
      }

      id = R.id.textViewListVehicles;
      TextView textViewListVehicles = ViewBindings.findChildViewById(rootView, id);
      if (textViewListVehicles == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after all eight lookups, so a missing child is reported
      // before a wrong root type.
      return new FragmentPoliceListBinding((ScrollView) rootView, listBancaSeguros, listMedica,
          listPatrimoniales, listViales, textViewListMedica, textViewListPatrimoniales,
          textViewListSecurity, textViewListVehicles);
    }
    // id is the last value assigned before the break, which is always the id of the lookup that
    // returned null. getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
