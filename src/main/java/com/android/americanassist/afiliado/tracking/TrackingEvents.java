/*
 * Groups string codes for assistance tracking as interface constants, which are implicitly public,
 * static and final. The first block holds the status flags, and the adapter compares
 * AssistanceResponse.flagStatus against PAYMENT_COST and PAYMENT_DECLINED. The later blocks hold
 * request names, two assistance states and an update-case marker.
 */
package com.android.americanassist.afiliado.tracking;

public interface TrackingEvents {
    String PENDING_ASSIGMENT = "PI";
    String PROGRAMMED_NOT_ASSIGNED = "PS";
    String PROGRAMMED_YOU_CAN_START_THE_DISPLACEMENT = "EI";
    String PROGRAMMED_STARTED_DISPLACEMENT = "IN";
    String PROGRAMMED_WAS_NOT_REQUESTED_BY_THE_APP = "NA";
    String PROGRAMMED_WAITING_TO_START_THE_DISPLACEMENT = "ET";
    String USER_AND_PROVIDER_FOUND = "J";
    String PROVIDER_ON_THE_WAY = "A";
    String ASSISTANCE_ARRIBAL = "arribo";
    String FINAL_ARRIVAL = "final_arrival";
    String CONFIRMATION_TERMINATE = "confirmacion_termino";
    String ASSISTANCE_CONFIRMATION_ARRIVAL = "confirmacion";
    String ASSISTANCE_MONITORING = "monitoreo";
    String PROVIDER_ASSIGNED_SKT = "monitoring";
    String ASSISTANCE_CRANE_ARRIVAL = "JT";
    String ASSISTANCE_NO_ASSIGNED = "N";
    String PAYMENT_COST = "PP";
    String PAYMENT_DECLINED = "PR";
    String CONFIRM_SURPLUS = "CE";

    /**
     * Request names; each value ends in _request.
     */
    String POLL_REQUEST = "poll_request";
    String ARRIVAL_REQUEST = "arrival_request";
    String UPDATE_REQUEST = "update_request";
    String CANCEL_REQUEST = "cancel_request";

    /**
     * Assistance states, written as upper-case words.
     */
    String ASS_STATUS_CANCELED = "CANCELADA";
    String ASS_STATUS_DONE = "CONCLUIDA";

    String ORDEN_UPDATE_CASE = "U";

}
