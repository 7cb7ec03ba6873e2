/*
 * Gson target for the reply to submitted answers: an out-of-coverage flag, an error flag, the
 * created assistance id and a message.
 */
package com.android.americanassist.afiliado.questions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionDiscardResponse {

    @SerializedName("fuera_cobertura")
    @Expose
    public Integer outOfCover;

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("idasistencia")
    @Expose
    public String idAssistance;

    @SerializedName("mensaje")
    @Expose
    public String message;
}
