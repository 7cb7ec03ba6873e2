/*
 * Immutable vehicle record with plate, chassis, motor, color and year, plus a beneficiary flag and
 * linked ids.
 */
package com.android.americanassist.afiliado.questions.model

data class AssistanceVehicleResponse(

    val assvId: Int,
    val assvIsBeneficiary: Boolean,
    val assvYear: Int,
    val assvColor: String,
    val assvChassis: String,
    val assvMotor: String,
    val assvPlate: String,
    val vmId: Int,
    val assVehicleType: String,
    val assId: Int


)
