/*
 * Binds the views of the content_seguimiento_map layout, including a Google Maps MapView, to
 * typed, final fields on a ConstraintLayout root. The inflate methods inflate the layout and hand
 * the root to bind, which checks seventeen required child views in a fixed order. It returns an
 * instance only if all seventeen are found, and otherwise throws with the name of the first
 * missing id.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.gms.maps.MapView;

/**
 * Only bind creates instances; the binding holds miMapa but forwards no lifecycle calls to it, so
 * that stays with the caller.
 */
public final class ContentSeguimientoMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewDelete;

  @NonNull
  public final CardView cardViewMyLocation;

  @NonNull
  public final ConstraintLayout constraintInformationNotFound;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView5;

  /**
   * Holds the MapView found under mi_mapa; bind's generic lookup casts to MapView, so that id must
   * name a MapView.
   */
  @NonNull
  public final MapView miMapa;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewStateConnectSocket;

  @NonNull
  public final TextView textViewTechnician;

  @NonNull
  public final TextView textViewTechnicianName;

  /**
   * view10 and view9 are typed as plain View, so any view class under those ids passes bind.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view9;

  /**
   * Assigns each argument as given with no checks; bind guarantees that none is null.
   */
  private ContentSeguimientoMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewDelete, @NonNull CardView cardViewMyLocation,
      @NonNull ConstraintLayout constraintInformationNotFound,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView5,
      @NonNull MapView miMapa, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView14, @NonNull TextView textView17, @NonNull TextView textView21,
      @NonNull TextView textView7, @NonNull TextView textViewStateConnectSocket,
      @NonNull TextView textViewTechnician, @NonNull TextView textViewTechnicianName,
      @NonNull View view10, @NonNull View view9) {
    this.rootView = rootView;
    this.cardViewDelete = cardViewDelete;
    this.cardViewMyLocation = cardViewMyLocation;
    this.constraintInformationNotFound = constraintInformationNotFound;
    this.constraintLayout2 = constraintLayout2;
    this.imageView5 = imageView5;
    this.miMapa = miMapa;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.textView21 = textView21;
    this.textView7 = textView7;
    this.textViewStateConnectSocket = textViewStateConnectSocket;
    this.textViewTechnician = textViewTechnician;
    this.textViewTechnicianName = textViewTechnicianName;
    this.view10 = view10;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, and the caller must attach the
   * root.
   */
  @NonNull
  public static ContentSeguimientoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since it is dereferenced when
   * attaching.
   */
  @NonNull
  public static ContentSeguimientoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, then attaches it
    // manually below if asked.
    View root = inflater.inflate(R.layout.content_seguimiento_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView only, never rootView itself, and needs every id to be present.
   */
  @NonNull
  public static ContentSeguimientoMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id pointing at the view that was
      // missing.
      id = R.id.card_view_delete;
      CardView cardViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDelete == null) {
        break missingId;
      }

      id = R.id.card_view_my_location;
      CardView cardViewMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyLocation == null) {
        break missingId;
      }

      id = R.id.constraint_information_not_found;
      ConstraintLayout constraintInformationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (constraintInformationNotFound == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // Example: if mi_mapa is absent but both card views and the four earlier views exist, the
      // break comes here and the exception names mi_mapa.
      id = R.id.mi_mapa;
      MapView miMapa = ViewBindings.findChildViewById(rootView, id);
      if (miMapa == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textViewStateConnectSocket;
      TextView textViewStateConnectSocket = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateConnectSocket == null) {
        break missingId;
      }

      id = R.id.text_view_technician;
      TextView textViewTechnician = ViewBindings.findChildViewById(rootView, id);
      if (textViewTechnician == null) {
        break missingId;
      }

      id = R.id.text_view_technician_name;
      TextView textViewTechnicianName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTechnicianName == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Final check; if even view9 is absent, every earlier view found is discarded and only
      // mi_mapa-style reporting of view9 follows.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class fails here with
      // ClassCastException.
      return new ContentSeguimientoMapBinding((ConstraintLayout) rootView, cardViewDelete,
          cardViewMyLocation, constraintInformationNotFound, constraintLayout2, imageView5, miMapa,
          textView11, textView12, textView14, textView17, textView21, textView7,
          textViewStateConnectSocket, textViewTechnician, textViewTechnicianName, view10, view9);
    }
    // Resolves the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
