/*
 * Gson envelope for the detail call: an error flag, a message and the list of service entries.
 */
package com.android.americanassist.afiliado.payment.service.detailService.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDetailResponse {

    /**
     * When true, the repository sends message to onFailure instead of passing the body on.
     */
    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("servicio")
    @Expose
    public List<ServiceDetail> serviceDetail = null;

    @Override
    public String toString() {
        // The service list is left out of this string.
        return "ServiceDetailResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                '}';
    }
}
