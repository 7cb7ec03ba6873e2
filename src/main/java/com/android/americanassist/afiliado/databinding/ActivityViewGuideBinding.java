/*
 * Binds the activity_view_guide layout: a floating next button, a dots indicator and a ViewPager
 * under a RelativeLayout root. inflate creates the tree and defers to bind, which checks each id
 * in order and builds the binding only when all three children are found.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.americanassist.afiliado.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityViewGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonNextViewPager;

  /**
   * Refers to the same object as the private rootView field, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout contentViewGuide;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager viewPagerGuide;

  private ActivityViewGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonNextViewPager,
      @NonNull RelativeLayout contentViewGuide, @NonNull DotsIndicator dotsIndicator,
      @NonNull ViewPager viewPagerGuide) {
    this.rootView = rootView;
    this.buttonNextViewPager = buttonNextViewPager;
    this.contentViewGuide = contentViewGuide;
    this.dotsIndicator = dotsIndicator;
    this.viewPagerGuide = viewPagerGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, a non-null parent is
    // required for the addView call below.
    View root = inflater.inflate(R.layout.activity_view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The button is checked first, so if several views are missing, the exception names this
      // one.
      id = R.id.button_next_view_pager;
      FloatingActionButton buttonNextViewPager = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextViewPager == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used, so this view can never be reported
      // missing. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentViewGuide = (RelativeLayout) rootView;

      // This id and the next are read from com.addiuva_sin_fronteras.R rather than the app's own R
      // class. The layout must therefore use ids that resolve to those same values.
      id = com.addiuva_sin_fronteras.R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.view_pager_guide;
      ViewPager viewPagerGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGuide == null) {
        break missingId;
      }

      return new ActivityViewGuideBinding((RelativeLayout) rootView, buttonNextViewPager,
          contentViewGuide, dotsIndicator, viewPagerGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
