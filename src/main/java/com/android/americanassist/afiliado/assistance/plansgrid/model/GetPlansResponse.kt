/*
 * Top-level envelope holding a status flag, a message and the plan entries.
 */
package com.android.americanassist.afiliado.assistance.plansgrid.model

class GetPlansResponse (
    val  status : Boolean,
    val  message : String,
    val  response : ArrayList<GetListPlansResponse>
    )
