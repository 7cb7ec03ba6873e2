/*
 * Gson target for a questions reply that carries a message, an error code and the list of
 * questions under Spanish JSON keys.
 */
package com.android.americanassist.afiliado.questions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTheQuestions {

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("errorCode")
    @Expose
    public Integer errorCode;

    @SerializedName("preguntas")
    @Expose
    public List<Question> questions = null;
}
