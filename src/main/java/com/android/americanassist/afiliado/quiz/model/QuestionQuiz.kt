/*
 * Gson model for one poll question tied to an spId, with its type, active marker, star range and a
 * list of PollOptions, each pairing a poId with a poValue.
 */
package com.android.americanassist.afiliado.quiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class QuestionQuiz {
    @Expose
    @SerializedName("pollId")
    var pollId: Int? = null

    @Expose
    @SerializedName("spId")
    var spId: Int? = null

    @Expose
    @SerializedName("pollType")
    var pollType: String? = null

    @Expose
    @SerializedName("pollIsActive")
    var pollIsActive: String? = null

    @Expose
    @SerializedName("pollStarRange")
    var pollStarRange: String? = null

    @Expose
    @SerializedName("pollQuestion")
    var pollQuestion: String? = null

    /**
     * Stays null when the JSON has no pollOptions key, since Gson leaves the default in place;
     * check before iterating.
     */
    @Expose
    @SerializedName("pollOptions")
    var pollOptions: ArrayList<PollOptions>? = null

    class PollOptions {
        @Expose
        @SerializedName("poId")
        var poId: Int? = null

        @Expose
        @SerializedName("poValue")
        var poValue: String? = null


    }
}
