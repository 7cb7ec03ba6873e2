/*
 * Binds the video_view_container layout, whose root FrameLayout is also the public
 * videoViewContainer field, so bind looks up no children.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.americanassist.afiliado.R;

public final class VideoViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoViewContainer;

  private VideoViewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the view joins the parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewContainerBinding bind(@NonNull View rootView) {
    // Checks the argument explicitly despite the annotation, so a null root fails here with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to one FrameLayout; a root of another type throws ClassCastException.
    FrameLayout videoViewContainer = (FrameLayout) rootView;

    return new VideoViewContainerBinding((FrameLayout) rootView, videoViewContainer);
  }
}
