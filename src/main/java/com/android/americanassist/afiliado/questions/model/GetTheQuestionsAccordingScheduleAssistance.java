/*
 * Gson target for a paged list of questions: a total count, the next and previous page values, and
 * the results for the current page.
 */
package com.android.americanassist.afiliado.questions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTheQuestionsAccordingScheduleAssistance {

    @SerializedName("count")
    @Expose
    public Integer count;

    /**
     * Typed as Object, so Gson fills this with whatever JSON value arrives (string, number, map or
     * null); the same goes for previous.
     */
    @SerializedName("next")
    @Expose
    public Object next;

    @SerializedName("previous")
    @Expose
    public Object previous;

    @SerializedName("results")
    @Expose
    public List<Question> results = null;

    @Override
    public String toString() {
        return "ResponseValidateScheduleAssistance{" +
                "count=" + count +
                ", next=" + next +
                ", previous=" + previous +
                ", results=" + results +
                '}';
    }
}
