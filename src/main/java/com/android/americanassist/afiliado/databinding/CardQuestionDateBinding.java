/*
 * Binds a date-question card. bind fetches an EditText for the date and a TextView for the
 * question from beneath a LinearLayout root, and inflate creates that tree from its layout before
 * binding. Construction succeeds only when both views are present; otherwise a
 * NullPointerException reports the missing id's resource name.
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

public final class CardQuestionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText CQDEdittextDate;

  @NonNull
  public final TextView CQDTextviewQuestion;

  private CardQuestionDateBinding(@NonNull LinearLayout rootView, @NonNull EditText CQDEdittextDate,
      @NonNull TextView CQDTextviewQuestion) {
    this.rootView = rootView;
    this.CQDEdittextDate = CQDEdittextDate;
    this.CQDTextviewQuestion = CQDTextviewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuestionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; adding to it happens below and
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.card_question_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestionDateBinding bind(@NonNull View rootView) {
    int id;
    // The date field is looked up first, so if both views are missing the error names
    // CQD_edittext_date.
    missingId: {
      id = R.id.CQD_edittext_date;
      EditText CQDEdittextDate = ViewBindings.findChildViewById(rootView, id);
      if (CQDEdittextDate == null) {
        break missingId;
      }

      id = R.id.CQD_textview_question;
      TextView CQDTextviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (CQDTextviewQuestion == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last; a different root type fails here with a
      // ClassCastException.
      return new CardQuestionDateBinding((LinearLayout) rootView, CQDEdittextDate,
          CQDTextviewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
