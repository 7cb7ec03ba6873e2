/*
 * Gson model of the quiz questions reply: an error flag, the server message and the question list,
 * which stays null when the key is absent.
 */
package com.android.americanassist.afiliado.quiz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQuestionsQuizResponse {

    @SerializedName("error")
    @Expose
    public boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("preguntas")
    @Expose
    public List<QuestionQuiz> questionQuizList = null;
}
