/*
 * Wraps the card_question_image layout, a LinearLayout root with a question text view and two
 * image views, one of them named camera. inflate creates the layout and hands it to bind. bind can
 * also be called directly on a root that is already inflated. bind checks the three children in
 * order and either returns a binding whose fields are all non-null or throws, naming the missing
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * The view fields are public and final, so callers use them directly; none is replaced after
 * construction.
 */
public final class CardQuestionImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CQIImageviewPicture;

  @NonNull
  public final TextView CQITextviewQuestion;

  @NonNull
  public final ImageView camera;

  private CardQuestionImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CQIImageviewPicture, @NonNull TextView CQITextviewQuestion,
      @NonNull ImageView camera) {
    this.rootView = rootView;
    this.CQIImageviewPicture = CQIImageviewPicture;
    this.CQITextviewQuestion = CQITextviewQuestion;
    this.camera = camera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the card's own LinearLayout, not the
    // parent. Attaching happens only through addView.
    View root = inflater.inflate(R.layout.card_question_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestionImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookup order is picture, question text, camera. Example: if picture and question text exist
    // but camera does not, id ends at R.id.camera and that ID is reported.
    missingId: {
      id = R.id.CQI_imageview_picture;
      ImageView CQIImageviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (CQIImageviewPicture == null) {
        break missingId;
      }

      id = R.id.CQI_textview_question;
      TextView CQITextviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (CQITextviewQuestion == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CardQuestionImageBinding((LinearLayout) rootView, CQIImageviewPicture,
          CQITextviewQuestion, camera);
    }
    // Reached only by a break, so id names the view that failed. The resource name makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
