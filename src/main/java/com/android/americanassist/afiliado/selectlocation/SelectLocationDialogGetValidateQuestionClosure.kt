/*
 * Handles the result of the validate-questions request for a chosen location. Based on the
 * returned questions flag and on whether the assistance is "PRO", it either opens the dialog's
 * question step with an empty list or continues to the dialog's service validation, passing along
 * the same location, address, reference and entity values. Each branch, failure included, ends by
 * hiding the dialog's progress indicator.
 */
package com.android.americanassist.afiliado.selectlocation

import com.android.americanassist.afiliado.assistance.servicesgrid.model.ExistingQuestionsResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.google.android.gms.maps.model.LatLng

class SelectLocationDialogGetValidateQuestionClosure(
    private val informationAssistance: InformationAssistance?,
    private val dialog: SelectLocationDialog,
    private val location: LatLng,
    private val directionStr: String,
    private val reference: String,
    private val entity1: String,
    private val entity2: String
) : ApiRestHelper.ValidateQuestionsToServiceCallback {
    override fun onSuccess(existingQuestionsResponse: ExistingQuestionsResponse?) {
        // A "PRO" assistance whose response has questions goes straight to the question step.
        // Progress is hidden here because the early return skips the final call.
        if (informationAssistance?.isEmergency == "PRO") {
            // Expects a non-null response with a non-null questions flag; if either is null, this
            // throws before any dialog call.
            if (existingQuestionsResponse!!.questions!!) {
                dialog.displayQuestion(
                    ArrayList(),
                    informationAssistance,
                    location,
                    directionStr,
                    reference,
                    entity1,
                    entity2
                )
                dialog.displayProgress(false)
                return
            }
        }
        // A true flag reaches this point only for assistance that is not "PRO", and that
        // assistance proceeds to validation.
        if (existingQuestionsResponse!!.questions!!) {
            dialog.executeValidateService(
                informationAssistance,
                location,
                directionStr,
                reference,
                entity1,
                entity2
            )
        } else {
            // With no questions, a "PRO" assistance whose programedOld is 1 still gets the
            // question step. For example, "PRO" with programedOld 2, or a null assistance, goes to
            // validation instead.
            val programedOld = informationAssistance?.geAssistance()?.programedOld
            if (informationAssistance?.isEmergency == "PRO" && programedOld == 1) {
                dialog.displayQuestion(
                    ArrayList(),
                    informationAssistance,
                    location,
                    directionStr,
                    reference,
                    entity1,
                    entity2
                )
            } else {
                dialog.executeValidateService(
                    informationAssistance,
                    location,
                    directionStr,
                    reference,
                    entity1,
                    entity2
                )
            }
        }
        dialog.displayProgress(false)
    }

    override fun onFailure(message: String?) {
        dialog.displayError(message!!)
        dialog.displayProgress(false)
    }

}
