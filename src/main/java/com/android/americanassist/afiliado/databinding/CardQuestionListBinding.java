/*
 * Binds the card_question_list layout: a question text view above a RecyclerView of options, under
 * a PercentRelativeLayout root. inflate builds the layout and delegates to bind. bind finds both
 * children by ID and returns a binding, or throws if either is absent. The binding only holds the
 * views; filling the list with an adapter and items is up to the caller.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * Holds the root and its two children. All three references stay fixed once bind has built the
 * instance.
 */
public final class CardQuestionListBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final RecyclerView CQLRecyclerviewListoptions;

  @NonNull
  public final TextView CQLTextviewQuestion;

  private CardQuestionListBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull RecyclerView CQLRecyclerviewListoptions, @NonNull TextView CQLTextviewQuestion) {
    this.rootView = rootView;
    this.CQLRecyclerviewListoptions = CQLRecyclerviewListoptions;
    this.CQLTextviewQuestion = CQLTextviewQuestion;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, so the returned binding always wraps the card
    // itself. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.card_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestionListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The RecyclerView is checked before the question text. If both are missing, only the
    // RecyclerView ID is reported, because the first failure ends the block.
    missingId: {
      id = R.id.CQL_recyclerview_listoptions;
      RecyclerView CQLRecyclerviewListoptions = ViewBindings.findChildViewById(rootView, id);
      if (CQLRecyclerviewListoptions == null) {
        break missingId;
      }

      id = R.id.CQL_textview_question;
      TextView CQLTextviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (CQLTextviewQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root of the layout is a PercentRelativeLayout.
      return new CardQuestionListBinding((PercentRelativeLayout) rootView,
          CQLRecyclerviewListoptions, CQLTextviewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
