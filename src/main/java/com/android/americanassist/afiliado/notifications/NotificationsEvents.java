/*
 * Names the string codes for notification event types so other classes can refer to them by
 * constant. The values are literal codes, so their exact spelling must be kept for matches against
 * them to hold.
 */
package com.android.americanassist.afiliado.notifications;

public interface NotificationsEvents {

    String REASSIGNMENT_OF_THE_PROVIDER = "reasig_prov";

    String BENEFICIARY_EXPIRED_SESSION = "usuario_beneficiado_deslogueado";

    String COST_TO_PAY = "payment_costs_pend";

    /**
     * Its value is a prefix of COST_TO_PAY's value, so a prefix or contains test would confuse the
     * two; compare whole strings.
     */
    String CONFIRMATION_FROM_THE_PAYMENT_GATEWAY = "payment_costs";

    String CANCELED_ASSISTANCE = "cancelar";

    String INFORMATIVE_BENEFICIARY = "beneficiario_informativa";

    String PROVIDER_ASSIGNMENT = "asig_prov";

    String SERVICE_WITHOUT_COVERAGE = "serv_sin_cobertura";

    String SUPPLIER_TERM_CONFIRMATION = "conf_termino_proveedor";

    String SUPPLIER_ARRIVAL_CONFIRMATION = "conf_llegada_proveedor";

    String PENDING_PROVIDER_ASSIGNMENT = "asig_prov_pendiente";

    String EXPIRED_SESSION = "sesion_caducada";

    /**
     * The two stages have distinct codes that differ only in their last character.
     */
    String EXCEDENT_COST_1 = "excedente_costo_asistencia_etapa1";

    String EXCEDENT_COST_2 = "excedente_costo_asistencia_etapa2";

    String POLL = "encuesta";

    String EXCEDENT_CONNECTION_SOAANG = "excedente_conexion_soaang";

    String EXCEDENT_COST_MANEUVERS = "excedente_costo_maniobras";
}
