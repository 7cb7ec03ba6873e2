/*
 * Pairs the questions screen's View and Presenter: the presenter loads or receives Question lists
 * and reports back through the view's display, error and loading callbacks.
 */
package com.android.americanassist.afiliado.questions;

import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance;
import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.questions.model.Question;

import java.util.List;

public interface QuestionsContract {

    interface View extends BaseView<Presenter> {
        void displayQuestions(List<Question> questions);
        /**
         * Takes the assistance-grid question model rather than Question; QuestionPresenter never
         * calls it.
         */
        void displayQuestionsNew(List<QuestionsAssistance> questions);

        void displayError(final String message);

        void isLoading(final boolean isLoading);
    }

    interface Presenter extends BasePresenter {
        void getQuestions(int serviceId);

        void getQuestionsNormal(List<Question> questions);
    }

}
