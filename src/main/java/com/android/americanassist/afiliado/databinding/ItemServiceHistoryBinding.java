/*
 * Binds the item_service_history layout to typed view references, so callers reach its fourteen
 * child views through final fields instead of repeated id lookups. Both inflate overloads inflate
 * the layout and pass the new root to bind. bind looks up each required id under that root in a
 * fixed order, then either builds the object through the private constructor or throws, naming the
 * first id it could not find. The instance holds no other state, and getRoot returns the same root
 * view that bind received.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * Instances exist only after every required child was found, so no field of an instance is ever
 * null.
 */
public final class ItemServiceHistoryBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts its argument to PercentRelativeLayout, so the layout's
   * root element must be that type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the id with the same words in snake
   * case, such as ISH_relativelayout_data for ISHRelativelayoutData or fecha_solicitud for
   * fechaSolicitud.
   */
  @NonNull
  public final PercentRelativeLayout ISHRelativelayoutAssistanceExpedient;

  @NonNull
  public final PercentRelativeLayout ISHRelativelayoutData;

  @NonNull
  public final PercentRelativeLayout ISHRelativelayoutDateSeemoreinfo;

  @NonNull
  public final PercentRelativeLayout ISHRelativelayoutStatus;

  @NonNull
  public final TextView ISHTextviewAssistanceText;

  @NonNull
  public final TextView ISHTextviewDescriptionText;

  @NonNull
  public final TextView ISHTextviewExpedientText;

  @NonNull
  public final TextView ISHTextviewStatusText;

  @NonNull
  public final TextView descripcionServicio;

  @NonNull
  public final TextView fechaSolicitud;

  @NonNull
  public final TextView idAsistencia;

  @NonNull
  public final TextView idExpediente;

  @NonNull
  public final TextView state;

  /**
   * Private, so bind is the only way to build one; it receives the views in the same order bind
   * looks them up.
   */
  private ItemServiceHistoryBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout ISHRelativelayoutAssistanceExpedient,
      @NonNull PercentRelativeLayout ISHRelativelayoutData,
      @NonNull PercentRelativeLayout ISHRelativelayoutDateSeemoreinfo,
      @NonNull PercentRelativeLayout ISHRelativelayoutStatus,
      @NonNull TextView ISHTextviewAssistanceText, @NonNull TextView ISHTextviewDescriptionText,
      @NonNull TextView ISHTextviewExpedientText, @NonNull TextView ISHTextviewStatusText,
      @NonNull TextView descripcionServicio, @NonNull TextView fechaSolicitud,
      @NonNull TextView idAsistencia, @NonNull TextView idExpediente, @NonNull TextView state) {
    this.rootView = rootView;
    this.ISHRelativelayoutAssistanceExpedient = ISHRelativelayoutAssistanceExpedient;
    this.ISHRelativelayoutData = ISHRelativelayoutData;
    this.ISHRelativelayoutDateSeemoreinfo = ISHRelativelayoutDateSeemoreinfo;
    this.ISHRelativelayoutStatus = ISHRelativelayoutStatus;
    this.ISHTextviewAssistanceText = ISHTextviewAssistanceText;
    this.ISHTextviewDescriptionText = ISHTextviewDescriptionText;
    this.ISHTextviewExpedientText = ISHTextviewExpedientText;
    this.ISHTextviewStatusText = ISHTextviewStatusText;
    this.descripcionServicio = descripcionServicio;
    this.fechaSolicitud = fechaSolicitud;
    this.idAsistencia = idAsistencia;
    this.idExpediente = idExpediente;
    this.state = state;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
    // so the caller must set them if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater would return
    // parent instead of the new root, and bind would then search and cast the wrong view. Passing
    // parent still gives the root LayoutParams that match that parent.
    View root = inflater.inflate(R.layout.item_service_history, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Lookups go through
   * ViewBindings.findChildViewById, which searches the root's children and their descendants, not
   * the root itself.
   */
  @NonNull
  public static ItemServiceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first absent view.
    int id;
    missingId: {
      // Ids are checked in field order and the first miss ends the search, so later views are
      // never looked up and views already found are dropped.
      id = R.id.ISH_relativelayout_assistance_expedient;
      PercentRelativeLayout ISHRelativelayoutAssistanceExpedient = ViewBindings.findChildViewById(rootView, id);
      if (ISHRelativelayoutAssistanceExpedient == null) {
        break missingId;
      }

      id = R.id.ISH_relativelayout_data;
      PercentRelativeLayout ISHRelativelayoutData = ViewBindings.findChildViewById(rootView, id);
      if (ISHRelativelayoutData == null) {
        break missingId;
      }

      id = R.id.ISH_relativelayout_date_seemoreinfo;
      PercentRelativeLayout ISHRelativelayoutDateSeemoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (ISHRelativelayoutDateSeemoreinfo == null) {
        break missingId;
      }

      id = R.id.ISH_relativelayout_status;
      PercentRelativeLayout ISHRelativelayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (ISHRelativelayoutStatus == null) {
        break missingId;
      }

      id = R.id.ISH_textview_assistance_text;
      TextView ISHTextviewAssistanceText = ViewBindings.findChildViewById(rootView, id);
      if (ISHTextviewAssistanceText == null) {
        break missingId;
      }

      id = R.id.ISH_textview_description_text;
      TextView ISHTextviewDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (ISHTextviewDescriptionText == null) {
        break missingId;
      }

      id = R.id.ISH_textview_expedient_text;
      TextView ISHTextviewExpedientText = ViewBindings.findChildViewById(rootView, id);
      if (ISHTextviewExpedientText == null) {
        break missingId;
      }

      id = R.id.ISH_textview_status_text;
      TextView ISHTextviewStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ISHTextviewStatusText == null) {
        break missingId;
      }

      id = R.id.descripcion_servicio;
      TextView descripcionServicio = ViewBindings.findChildViewById(rootView, id);
      if (descripcionServicio == null) {
        break missingId;
      }

      id = R.id.fecha_solicitud;
      TextView fechaSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (fechaSolicitud == null) {
        break missingId;
      }

      id = R.id.id_asistencia;
      TextView idAsistencia = ViewBindings.findChildViewById(rootView, id);
      if (idAsistencia == null) {
        break missingId;
      }

      id = R.id.id_expediente;
      TextView idExpediente = ViewBindings.findChildViewById(rootView, id);
      if (idExpediente == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a PercentRelativeLayout.
      return new ItemServiceHistoryBinding((PercentRelativeLayout) rootView,
          ISHRelativelayoutAssistanceExpedient, ISHRelativelayoutData,
          ISHRelativelayoutDateSeemoreinfo, ISHRelativelayoutStatus, ISHTextviewAssistanceText,
          ISHTextviewDescriptionText, ISHTextviewExpedientText, ISHTextviewStatusText,
          descripcionServicio, fechaSolicitud, idAsistencia, idExpediente, state);
    }
    // id still holds the last id tried, which is the missing one. For example, if fecha_solicitud
    // is absent, the first nine lookups succeed, the tenth breaks out, and the message ends with
    // that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
