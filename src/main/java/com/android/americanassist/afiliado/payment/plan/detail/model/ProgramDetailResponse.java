package com.android.americanassist.afiliado.payment.plan.detail.model;

import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of Webservice.getServices (servicios_app): the services of one plan, each in the shape of
 * ServiceDetail, as ServiceDetailResponse carries the detail of a single service.
 */
public class ProgramDetailResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;

    @SerializedName("mensaje")
    @Expose
    public String message;

    @SerializedName("servicio")
    @Expose
    public List<ServiceDetail> services = null;
}
