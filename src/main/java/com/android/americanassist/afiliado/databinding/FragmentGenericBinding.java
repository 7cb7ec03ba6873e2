/*
 * Turns an inflated or supplied view tree for the fragment_generic layout into one object holding
 * typed references to 44 of its child views plus the root. Creation goes through inflate, which
 * creates the tree and hands it to bind, or through bind directly on an existing tree. bind looks
 * up every child by ID in a fixed order and either builds the object through the private
 * constructor or throws on the first ID it cannot find. The result holds only final fields set
 * once, so the references never change after binding.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentGenericBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the supplied view to ConstraintLayout,
   * so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.circleImageViewProfile; like every public field here it is non-null once bind
   * succeeds, because bind throws instead of building with a missing view.
   */
  @NonNull
  public final CircleImageView circleImageViewProfile;

  /**
   * These six ConstraintLayout references are matched by ID only, so the layout must declare each
   * of them as a ConstraintLayout or the typed assignment in bind fails at runtime.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutChangeLanguage;

  @NonNull
  public final ConstraintLayout constraintlayoutBeneficiary;

  @NonNull
  public final ConstraintLayout constraintlayoutHistory;

  @NonNull
  public final ConstraintLayout constraintlayoutProfile;

  @NonNull
  public final ConstraintLayout constraintlayoutShopping;

  @NonNull
  public final ConstraintLayout constraintlayoutVehicles;

  /**
   * Six arrow images and four icon images, each resolved from its own ID; the icon group has no
   * profile or language entry, matching exactly the IDs bind looks up.
   */
  @NonNull
  public final ImageView imageViewArrowBeneficiary;

  @NonNull
  public final ImageView imageViewArrowChangeLanguage;

  @NonNull
  public final ImageView imageViewArrowHistory;

  @NonNull
  public final ImageView imageViewArrowProfile;

  @NonNull
  public final ImageView imageViewArrowShopping;

  @NonNull
  public final ImageView imageViewArrowVehicle;

  @NonNull
  public final ImageView imageViewIconBeneficiary;

  @NonNull
  public final ImageView imageViewIconHistory;

  @NonNull
  public final ImageView imageViewIconShopping;

  @NonNull
  public final ImageView imageViewIconVehicle;

  /**
   * Resolved from R.id.linearLayoutLogout and typed as LinearLayout, so that element must keep
   * that type in the layout.
   */
  @NonNull
  public final LinearLayout linearLayoutLogout;

  /**
   * The field name is derived from the snake_case ID notificacion_read, unlike the camelCase IDs
   * used for most other fields.
   */
  @NonNull
  public final ConstraintLayout notificacionRead;

  /**
   * A SwitchCompat, so the layout must use that AndroidX widget class or a subclass of it for this
   * ID.
   */
  @NonNull
  public final SwitchCompat switchCompatReadNotification;

  /**
   * Fourteen TextView references, each bound from the ID of the same name; all are required, none
   * optional.
   */
  @NonNull
  public final TextView textViewBeneficiary;

  @NonNull
  public final TextView textViewConfigurations;

  @NonNull
  public final TextView textViewGoOutApplication;

  @NonNull
  public final TextView textViewHistory;

  @NonNull
  public final TextView textViewInformation;

  @NonNull
  public final TextView textViewLanguage;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewMyVehicle;

  @NonNull
  public final TextView textViewNewLanguage;

  @NonNull
  public final TextView textViewProfile;

  @NonNull
  public final TextView textViewReadNotifications;

  @NonNull
  public final TextView textViewShopping;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView textViewVersionNumber;

  /**
   * Resolved from R.id.version as a LinearLayout, separate from the two version text views bound
   * above.
   */
  @NonNull
  public final LinearLayout version;

  /**
   * Nine plain View references typed only as View, so any widget type under these IDs binds
   * without a cast problem.
   */
  @NonNull
  public final View viewLinear1;

  @NonNull
  public final View viewLinear2;

  @NonNull
  public final View viewLinear3;

  @NonNull
  public final View viewLinear4;

  @NonNull
  public final View viewLinear5;

  @NonNull
  public final View viewLinear6;

  @NonNull
  public final View viewLinear7;

  @NonNull
  public final View viewLinear8;

  @NonNull
  public final View viewLinear9;

  /**
   * Private so instances come only from bind, which guarantees every argument was found; callers
   * must pass the views in exactly this parameter order.
   */
  private FragmentGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageViewProfile,
      @NonNull ConstraintLayout constraintLayoutChangeLanguage,
      @NonNull ConstraintLayout constraintlayoutBeneficiary,
      @NonNull ConstraintLayout constraintlayoutHistory,
      @NonNull ConstraintLayout constraintlayoutProfile,
      @NonNull ConstraintLayout constraintlayoutShopping,
      @NonNull ConstraintLayout constraintlayoutVehicles,
      @NonNull ImageView imageViewArrowBeneficiary,
      @NonNull ImageView imageViewArrowChangeLanguage, @NonNull ImageView imageViewArrowHistory,
      @NonNull ImageView imageViewArrowProfile, @NonNull ImageView imageViewArrowShopping,
      @NonNull ImageView imageViewArrowVehicle, @NonNull ImageView imageViewIconBeneficiary,
      @NonNull ImageView imageViewIconHistory, @NonNull ImageView imageViewIconShopping,
      @NonNull ImageView imageViewIconVehicle, @NonNull LinearLayout linearLayoutLogout,
      @NonNull ConstraintLayout notificacionRead,
      @NonNull SwitchCompat switchCompatReadNotification, @NonNull TextView textViewBeneficiary,
      @NonNull TextView textViewConfigurations, @NonNull TextView textViewGoOutApplication,
      @NonNull TextView textViewHistory, @NonNull TextView textViewInformation,
      @NonNull TextView textViewLanguage, @NonNull TextView textViewLogout,
      @NonNull TextView textViewMyVehicle, @NonNull TextView textViewNewLanguage,
      @NonNull TextView textViewProfile, @NonNull TextView textViewReadNotifications,
      @NonNull TextView textViewShopping, @NonNull TextView textViewVersion,
      @NonNull TextView textViewVersionNumber, @NonNull LinearLayout version,
      @NonNull View viewLinear1, @NonNull View viewLinear2, @NonNull View viewLinear3,
      @NonNull View viewLinear4, @NonNull View viewLinear5, @NonNull View viewLinear6,
      @NonNull View viewLinear7, @NonNull View viewLinear8, @NonNull View viewLinear9) {
    this.rootView = rootView;
    this.circleImageViewProfile = circleImageViewProfile;
    this.constraintLayoutChangeLanguage = constraintLayoutChangeLanguage;
    this.constraintlayoutBeneficiary = constraintlayoutBeneficiary;
    this.constraintlayoutHistory = constraintlayoutHistory;
    this.constraintlayoutProfile = constraintlayoutProfile;
    this.constraintlayoutShopping = constraintlayoutShopping;
    this.constraintlayoutVehicles = constraintlayoutVehicles;
    this.imageViewArrowBeneficiary = imageViewArrowBeneficiary;
    this.imageViewArrowChangeLanguage = imageViewArrowChangeLanguage;
    this.imageViewArrowHistory = imageViewArrowHistory;
    this.imageViewArrowProfile = imageViewArrowProfile;
    this.imageViewArrowShopping = imageViewArrowShopping;
    this.imageViewArrowVehicle = imageViewArrowVehicle;
    this.imageViewIconBeneficiary = imageViewIconBeneficiary;
    this.imageViewIconHistory = imageViewIconHistory;
    this.imageViewIconShopping = imageViewIconShopping;
    this.imageViewIconVehicle = imageViewIconVehicle;
    this.linearLayoutLogout = linearLayoutLogout;
    this.notificacionRead = notificacionRead;
    this.switchCompatReadNotification = switchCompatReadNotification;
    this.textViewBeneficiary = textViewBeneficiary;
    this.textViewConfigurations = textViewConfigurations;
    this.textViewGoOutApplication = textViewGoOutApplication;
    this.textViewHistory = textViewHistory;
    this.textViewInformation = textViewInformation;
    this.textViewLanguage = textViewLanguage;
    this.textViewLogout = textViewLogout;
    this.textViewMyVehicle = textViewMyVehicle;
    this.textViewNewLanguage = textViewNewLanguage;
    this.textViewProfile = textViewProfile;
    this.textViewReadNotifications = textViewReadNotifications;
    this.textViewShopping = textViewShopping;
    this.textViewVersion = textViewVersion;
    this.textViewVersionNumber = textViewVersionNumber;
    this.version = version;
    this.viewLinear1 = viewLinear1;
    this.viewLinear2 = viewLinear2;
    this.viewLinear3 = viewLinear3;
    this.viewLinear4 = viewLinear4;
    this.viewLinear5 = viewLinear5;
    this.viewLinear6 = viewLinear6;
    this.viewLinear7 = viewLinear7;
    this.viewLinear8 = viewLinear8;
    this.viewLinear9 = viewLinear9;
  }

  /**
   * Returns the same ConstraintLayout given to bind, the view a fragment would return from
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters from a container are not
   * applied to the new root.
   */
  @NonNull
  public static FragmentGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static FragmentGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so parent only supplies layout parameters; attaching,
    // when asked, happens on the next step instead.
    View root = inflater.inflate(R.layout.fragment_generic, parent, false);
    if (attachToParent) {
      // Adds the root after inflation, which matches what the inflater itself does when asked to
      // attach, then binds the same root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, such as a view handed to a fragment
   * callback; rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentGenericBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so that, after a break, the error names the first view
    // that was not found.
    int id;
    // Labeled block lets each failed lookup jump past the constructor call straight to the error
    // at the end, with no nested ifs.
    missingId: {
      // The lookups search below rootView; each result is checked before the next lookup, so a
      // missing first ID stops the scan immediately.
      id = R.id.circleImageViewProfile;
      CircleImageView circleImageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewProfile == null) {
        break missingId;
      }

      id = R.id.constraintLayoutChangeLanguage;
      ConstraintLayout constraintLayoutChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChangeLanguage == null) {
        break missingId;
      }

      id = R.id.constraintlayoutBeneficiary;
      ConstraintLayout constraintlayoutBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutBeneficiary == null) {
        break missingId;
      }

      id = R.id.constraintlayoutHistory;
      ConstraintLayout constraintlayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutHistory == null) {
        break missingId;
      }

      id = R.id.constraintlayoutProfile;
      ConstraintLayout constraintlayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutProfile == null) {
        break missingId;
      }

      id = R.id.constraintlayoutShopping;
      ConstraintLayout constraintlayoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutShopping == null) {
        break missingId;
      }

      id = R.id.constraintlayoutVehicles;
      ConstraintLayout constraintlayoutVehicles = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutVehicles == null) {
        break missingId;
      }

      id = R.id.imageViewArrowBeneficiary;
      ImageView imageViewArrowBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowBeneficiary == null) {
        break missingId;
      }

      id = R.id.imageViewArrowChangeLanguage;
      ImageView imageViewArrowChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowChangeLanguage == null) {
        break missingId;
      }

      id = R.id.imageViewArrowHistory;
      ImageView imageViewArrowHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowHistory == null) {
        break missingId;
      }

      id = R.id.imageViewArrowProfile;
      ImageView imageViewArrowProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowProfile == null) {
        break missingId;
      }

      id = R.id.imageViewArrowShopping;
      ImageView imageViewArrowShopping = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowShopping == null) {
        break missingId;
      }

      id = R.id.imageViewArrowVehicle;
      ImageView imageViewArrowVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowVehicle == null) {
        break missingId;
      }

      id = R.id.imageViewIconBeneficiary;
      ImageView imageViewIconBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconBeneficiary == null) {
        break missingId;
      }

      id = R.id.imageViewIconHistory;
      ImageView imageViewIconHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconHistory == null) {
        break missingId;
      }

      id = R.id.imageViewIconShopping;
      ImageView imageViewIconShopping = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconShopping == null) {
        break missingId;
      }

      id = R.id.imageViewIconVehicle;
      ImageView imageViewIconVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconVehicle == null) {
        break missingId;
      }

      id = R.id.linearLayoutLogout;
      LinearLayout linearLayoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogout == null) {
        break missingId;
      }

      // Looks up notificacion_read, then assigns it to the camelCase local notificacionRead used
      // in the constructor call.
      id = R.id.notificacion_read;
      ConstraintLayout notificacionRead = ViewBindings.findChildViewById(rootView, id);
      if (notificacionRead == null) {
        break missingId;
      }

      id = R.id.switchCompatReadNotification;
      SwitchCompat switchCompatReadNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatReadNotification == null) {
        break missingId;
      }

      id = R.id.textViewBeneficiary;
      TextView textViewBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeneficiary == null) {
        break missingId;
      }

      id = R.id.textViewConfigurations;
      TextView textViewConfigurations = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigurations == null) {
        break missingId;
      }

      id = R.id.textViewGoOutApplication;
      TextView textViewGoOutApplication = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoOutApplication == null) {
        break missingId;
      }

      id = R.id.textViewHistory;
      TextView textViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistory == null) {
        break missingId;
      }

      id = R.id.textViewInformation;
      TextView textViewInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformation == null) {
        break missingId;
      }

      id = R.id.textViewLanguage;
      TextView textViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.textViewLogout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textViewMyVehicle;
      TextView textViewMyVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyVehicle == null) {
        break missingId;
      }

      id = R.id.textViewNewLanguage;
      TextView textViewNewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewLanguage == null) {
        break missingId;
      }

      id = R.id.textViewProfile;
      TextView textViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewReadNotifications;
      TextView textViewReadNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadNotifications == null) {
        break missingId;
      }

      id = R.id.textViewShopping;
      TextView textViewShopping = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopping == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.textViewVersionNumber;
      TextView textViewVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionNumber == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.viewLinear1;
      View viewLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear1 == null) {
        break missingId;
      }

      id = R.id.viewLinear2;
      View viewLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear2 == null) {
        break missingId;
      }

      id = R.id.viewLinear3;
      View viewLinear3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear3 == null) {
        break missingId;
      }

      id = R.id.viewLinear4;
      View viewLinear4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear4 == null) {
        break missingId;
      }

      id = R.id.viewLinear5;
      View viewLinear5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear5 == null) {
        break missingId;
      }

      id = R.id.viewLinear6;
      View viewLinear6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear6 == null) {
        break missingId;
      }

      id = R.id.viewLinear7;
      View viewLinear7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear7 == null) {
        break missingId;
      }

      id = R.id.viewLinear8;
      View viewLinear8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear8 == null) {
        break missingId;
      }

      // Last of the 44 lookups; reaching past this check means every required view exists.
      id = R.id.viewLinear9;
      View viewLinear9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinear9 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type, even
      // when all children were found.
      return new FragmentGenericBinding((ConstraintLayout) rootView, circleImageViewProfile,
          constraintLayoutChangeLanguage, constraintlayoutBeneficiary, constraintlayoutHistory,
          constraintlayoutProfile, constraintlayoutShopping, constraintlayoutVehicles,
          imageViewArrowBeneficiary, imageViewArrowChangeLanguage, imageViewArrowHistory,
          imageViewArrowProfile, imageViewArrowShopping, imageViewArrowVehicle,
          imageViewIconBeneficiary, imageViewIconHistory, imageViewIconShopping, imageViewIconVehicle,
          linearLayoutLogout, notificacionRead, switchCompatReadNotification, textViewBeneficiary,
          textViewConfigurations, textViewGoOutApplication, textViewHistory, textViewInformation,
          textViewLanguage, textViewLogout, textViewMyVehicle, textViewNewLanguage, textViewProfile,
          textViewReadNotifications, textViewShopping, textViewVersion, textViewVersionNumber,
          version, viewLinear1, viewLinear2, viewLinear3, viewLinear4, viewLinear5, viewLinear6,
          viewLinear7, viewLinear8, viewLinear9);
    }
    // Reached only through a break, with id set to the missing view's ID; getResourceName gives
    // the full name in package:id/name form, so a missing textViewLogout yields the message ending
    // in :id/textViewLogout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not returning null, so callers of bind and inflate never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
