/*
 * Intent extra keys shared by the payment screens; PlansShopActivity passes five of them to
 * ProgramDetail.
 */
package com.android.americanassist.afiliado.payment;

public interface paymentEvents {
    String LONGITUD = "longitud";
    String LATITUD = "latitud";
    String COUNTRY = "country";
    String PRICE = "price";
    String ID_PLAN = "idPlan";
    String ID_ACCOUNT = "idAccount";
    String ID_PROGRAM_SERVICE = "idProgramService";
}
