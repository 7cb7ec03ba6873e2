/*
 * Gson model pairing an assId and smUserId with a list of Answers, each linking a pollId to its
 * apaAnswer.
 */
package com.android.americanassist.afiliado.quiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.List

class AnswersQuizResponse {
    @Expose
    @SerializedName("assId")
    var assId: String? = null

    @Expose
    @SerializedName("smUserId")
    var smUserId: String? = null

    /**
     * Typed as java.util.List per the import, not Kotlin's List.
     */
    @Expose
    @SerializedName("answers")
    var answers: List<Answers>? = null

    override fun toString(): String {
        return "AnswersQuizResponse{" +
                ", assId='" + assId + '\''.toString() +
                ", smUserId='" + smUserId + '\''.toString() +
                ", answers={"
    }

    /**
     * Constructor arguments seed both nullable properties, so entries built in code start
     * non-null.
     */
    class Answers(apaAnswer: String, pollId: String) {
        @Expose
        @SerializedName("pollId")
        var pollId: String? = pollId
        @Expose
        @SerializedName("apaAnswer")
        var apaAnswer: String? = apaAnswer

    }
}
