/*
 * Holds one document id, copied from the constructor into a mutable property.
 */
package com.android.americanassist.afiliado.payment.model

class UpdateData (mDocumentId:String) {

    var documentId: String = mDocumentId
    override fun toString(): String {
        return "UpdateData(mDocumentId=$documentId)"
    }
}
