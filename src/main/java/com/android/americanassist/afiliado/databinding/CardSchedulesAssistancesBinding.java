/*
 * Binds the card_schedules_assistances layout: a LinearLayout root holding an icon, four text
 * views, an inner ConstraintLayout and a plain view. inflate inflates the layout and delegates to
 * bind; bind can also wrap a root that is already inflated. bind looks up the seven children one
 * by one and either returns a binding with all of them or throws naming the first ID it could not
 * find. The fields are public, so callers set text and the icon on them directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * Fields are declared in alphabetical order, not in their number order; the lookups in bind follow
 * that same order.
 */
public final class CardSchedulesAssistancesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageViewIcon;

  @NonNull
  public final TextView TextViewTextFour;

  @NonNull
  public final TextView TextViewTextOne;

  @NonNull
  public final TextView TextViewTextThree;

  @NonNull
  public final TextView TextViewTextTwo;

  /**
   * Besides the root, a ConstraintLayout inside the card; it is a separate view from rootView,
   * which is the outer LinearLayout.
   */
  @NonNull
  public final ConstraintLayout schedulesContainer;

  @NonNull
  public final View view;

  private CardSchedulesAssistancesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImageViewIcon, @NonNull TextView TextViewTextFour,
      @NonNull TextView TextViewTextOne, @NonNull TextView TextViewTextThree,
      @NonNull TextView TextViewTextTwo, @NonNull ConstraintLayout schedulesContainer,
      @NonNull View view) {
    this.rootView = rootView;
    this.ImageViewIcon = ImageViewIcon;
    this.TextViewTextFour = TextViewTextFour;
    this.TextViewTextOne = TextViewTextOne;
    this.TextViewTextThree = TextViewTextThree;
    this.TextViewTextTwo = TextViewTextTwo;
    this.schedulesContainer = schedulesContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSchedulesAssistancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSchedulesAssistancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the card's LinearLayout. The parent, if given,
    // only supplies layout parameters unless attachToParent adds it.
    View root = inflater.inflate(R.layout.card_schedules_assistances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSchedulesAssistancesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup skips the rest and jumps to the exception with id set to that view. Example:
    // if TextViewTextThree is absent, the icon, Four and One lookups pass, Three fails, and
    // TextViewTextTwo is never searched.
    missingId: {
      id = R.id.ImageViewIcon;
      ImageView ImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewIcon == null) {
        break missingId;
      }

      // TextViewTextFour is searched before One, Two and Three, so when several are missing, Four
      // is the one reported.
      id = R.id.TextViewTextFour;
      TextView TextViewTextFour = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTextFour == null) {
        break missingId;
      }

      id = R.id.TextViewTextOne;
      TextView TextViewTextOne = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTextOne == null) {
        break missingId;
      }

      id = R.id.TextViewTextThree;
      TextView TextViewTextThree = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTextThree == null) {
        break missingId;
      }

      id = R.id.TextViewTextTwo;
      TextView TextViewTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTextTwo == null) {
        break missingId;
      }

      id = R.id.schedules_container;
      ConstraintLayout schedulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (schedulesContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Constructed only after all seven lookups are non-null. The cast needs the root to be a
      // LinearLayout.
      return new CardSchedulesAssistancesBinding((LinearLayout) rootView, ImageViewIcon,
          TextViewTextFour, TextViewTextOne, TextViewTextThree, TextViewTextTwo, schedulesContainer,
          view);
    }
    // Turns the numeric ID into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
