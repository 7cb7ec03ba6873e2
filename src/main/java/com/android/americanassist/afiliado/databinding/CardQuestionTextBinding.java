/*
 * Binds the card_question_text layout: a LinearLayout holding a question label and an EditText for
 * the answer. Both inflate overloads end in bind. bind finds the EditText, then the label, and
 * returns a binding with both views, or throws naming the first one it cannot find. Reading or
 * writing the answer text is done by callers through the public fields.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * Every view field is non-null once constructed, because the constructor is reached only after
 * both lookups pass.
 */
public final class CardQuestionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText CQTEdittextQuestion;

  @NonNull
  public final TextView CQTTextviewQuestion;

  private CardQuestionTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText CQTEdittextQuestion, @NonNull TextView CQTTextviewQuestion) {
    this.rootView = rootView;
    this.CQTEdittextQuestion = CQTEdittextQuestion;
    this.CQTTextviewQuestion = CQTTextviewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated card, not the parent, since attachToRoot is false; addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.card_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestionTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The EditText is looked up first; if it is absent, the label is never searched and its ID is
    // not reported.
    missingId: {
      id = R.id.CQT_edittext_question;
      EditText CQTEdittextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (CQTEdittextQuestion == null) {
        break missingId;
      }

      id = R.id.CQT_textview_question;
      TextView CQTTextviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (CQTTextviewQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new CardQuestionTextBinding((LinearLayout) rootView, CQTEdittextQuestion,
          CQTTextviewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
