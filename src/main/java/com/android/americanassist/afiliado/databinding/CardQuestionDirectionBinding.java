/*
 * Holds typed references to the views of the card_question_direction layout: two buttons, three
 * dividers, two image views, two linear layouts and two text views. An instance comes from
 * inflate, which inflates the layout and optionally attaches it to a parent, or from bind, which
 * takes a root that is already inflated; both paths end in bind. bind looks up each child by ID in
 * a fixed order and either returns a fully filled binding or throws, naming the first ID it could
 * not find.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Every field is set once in the private constructor. None can be null, because bind constructs
 * only after all eleven lookups succeed.
 */
public final class CardQuestionDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGoEntitiesOne;

  @NonNull
  public final Button buttonGoEntitiesTwo;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutEntities;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tittle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private CardQuestionDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGoEntitiesOne, @NonNull Button buttonGoEntitiesTwo,
      @NonNull View divider, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutEntities, @NonNull ImageView map,
      @NonNull TextView subtitle, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.buttonGoEntitiesOne = buttonGoEntitiesOne;
    this.buttonGoEntitiesTwo = buttonGoEntitiesTwo;
    this.divider = divider;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayoutEntities = linearLayoutEntities;
    this.map = map;
    this.subtitle = subtitle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuestionDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestionDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent then only supplies layout parameters,
    // root stays the inflated layout rather than the parent, and any attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.card_question_direction, parent, false);
    // When attachToParent is true, parent must be non-null; the root is appended after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestionDirectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // On any failed lookup, control breaks to the error path below with id still holding the ID
    // that failed. Only a full pass reaches the return. Example: if only dividerThree is absent,
    // the first four lookups succeed, id stays at R.id.dividerThree, and the exception names that
    // ID.
    missingId: {
      id = R.id.buttonGoEntitiesOne;
      Button buttonGoEntitiesOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoEntitiesOne == null) {
        break missingId;
      }

      id = R.id.buttonGoEntitiesTwo;
      Button buttonGoEntitiesTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoEntitiesTwo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_entities;
      LinearLayout linearLayoutEntities = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEntities == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This ID is taken from a different R class, written with its full package name, but the
      // search still runs within rootView.
      id = com.addiuva_sin_fronteras.R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CardQuestionDirectionBinding((ConstraintLayout) rootView, buttonGoEntitiesOne,
          buttonGoEntitiesTwo, divider, dividerThree, dividerTwo, imageView, linearLayout,
          linearLayoutEntities, map, subtitle, tittle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // with a name such as id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
