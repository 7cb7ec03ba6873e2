package com.android.americanassist.afiliado.tracking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is to represent the data model used in the layer in the persistence
 * this helps because even if the API change, you just have to reflect those changes
 * on this class and the view layers are not affected.
 */
public class TrackingResponse {

    /**
     * Here are declared all the fields that the API Rest returns,
     * each of them are annotated using the library Gson,
     * with this it maps the JSON to Java object,
     * it is not recommended  use  other name in the class, it requires consistency.
     */
    @Expose
    @SerializedName("error")
    public Boolean error;

    @Expose
    @SerializedName("mensaje")
    public String message;

    @Expose
    @SerializedName("asistencia")
    public List<AssistanceResponse> assistanceResponses = null;

    /**
     * This method maps the fields of the object
     * to a string, it mainly helps to debug.
     *
     * @return in response format
     */
    @Override
    public String toString() {
        return "TrackingResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", assistanceResponses='" + assistanceResponses + '\''+
                '}';
    }
}
