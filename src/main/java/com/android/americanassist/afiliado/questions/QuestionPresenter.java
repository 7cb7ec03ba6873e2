/*
 * Feeds question lists to a QuestionsContract.View, either fetched by service id through
 * QuestionDiscardRepository's asynchronous callback or passed in directly. Each path turns the
 * view's loading indicator on first and off again once the questions or an error message have been
 * delivered.
 */
package com.android.americanassist.afiliado.questions;

import android.content.Context;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.questions.model.Question;
import com.android.americanassist.afiliado.questions.repository.QuestionDiscardRepository;
import com.bumptech.glide.util.Preconditions;

import java.util.List;

public class QuestionPresenter implements QuestionsContract.Presenter {

    private QuestionsContract.View mQuestionView;
    private Context mContext;
    private QuestionDiscardRepository mQuestionDiscardRepository;

    QuestionPresenter(Context context, QuestionsContract.View view) {

        // A null view fails here at construction, so later calls can use mQuestionView without
        // checks.
        mQuestionView = Preconditions.checkNotNull(view);
        mQuestionDiscardRepository = new QuestionDiscardRepository(context);
        mContext = context;
    }

    @Override
    public void getQuestions(int serviceId) {
        mQuestionView.isLoading(true);
        // The service id is sent as text, and the view is updated only from the callback, after
        // the request returns.
        mQuestionDiscardRepository.connectWithTheWebserviceToGetQuestions(String.valueOf(serviceId), new ApiRestHelper.GetTheQuestionCallback() {
            @Override
            public void onSuccess(List<Question> questions) {
                mQuestionView.displayQuestions(questions);
                mQuestionView.isLoading(false);

            }

            @Override
            public void onFailure(String description, String errorCode) {
                mQuestionView.displayError(description);
                mQuestionView.isLoading(false);

            }
        });
    }

    @Override
    public void getQuestionsNormal(List<Question> questions) {
        mQuestionView.isLoading(true);
        // An empty list shows a localized no-questions message instead of displaying nothing; a
        // null list would throw here.
        if (questions.size() != 0) {
            mQuestionView.isLoading(false);
            mQuestionView.displayQuestions(questions);
        } else {
            mQuestionView.isLoading(false);
            mQuestionView.displayError(mContext.getString(R.string.no_hay_preguntas_disponibles));
        }

    }

    /**
     * Nothing to set up; work begins only when a get method is called.
     */
    @Override
    public void start() {
    }
}
