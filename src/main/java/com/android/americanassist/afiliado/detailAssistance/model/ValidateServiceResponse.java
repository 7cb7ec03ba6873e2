/*
 * Gson model returned when a service is validated: an error flag and message, the account and
 * phone numbers, the assistance id, and the list of questions read from "preguntas".
 */
package com.android.americanassist.afiliado.detailAssistance.model;

import com.android.americanassist.afiliado.questions.model.Question;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateServiceResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("numero_cuenta")
    @Expose
    public String numberAccount;

    @SerializedName("numero_telefono")
    @Expose
    public String numberPhone;

    @SerializedName("idasistencia")
    @Expose
    public String assistanceId;

    @SerializedName("preguntas")
    @Expose
    public List<Question> questions = null;

    @Override
    public String toString() {
        return "ValidateServiceResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", questions=" + questions +
                ", numberAccount='" + numberAccount + '\'' +
                '}';
    }
}
