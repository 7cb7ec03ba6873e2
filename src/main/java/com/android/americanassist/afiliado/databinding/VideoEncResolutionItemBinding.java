/*
 * Binds the video_enc_resolution_item layout, a LinearLayout root that holds one required
 * TextView; inflate creates the tree and bind finds that child and wraps it with the root.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class VideoEncResolutionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoEncResolution;

  private VideoEncResolutionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoEncResolution) {
    this.rootView = rootView;
    this.videoEncResolution = videoEncResolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEncResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEncResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the view joins the parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_enc_resolution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEncResolutionItemBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup: if it returns null, control breaks out with id set to
    // video_enc_resolution and bind throws instead of returning.
    missingId: {
      id = R.id.video_enc_resolution;
      TextView videoEncResolution = ViewBindings.findChildViewById(rootView, id);
      if (videoEncResolution == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException.
      return new VideoEncResolutionItemBinding((LinearLayout) rootView, videoEncResolution);
    }
    // Converts the missing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
