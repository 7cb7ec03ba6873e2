/*
 * Builds the profile edit request. Each optional constructor argument is copied into a read-only
 * property whose name serves as the field key, so any field can be left null.
 */
package com.android.americanassist.afiliado.perfil.model

class EditProfileBody(
    mUserName:String? =null,
    mEmail:String? =null,
    mTwoFactorsAuth:Boolean? =null,
    mAffFirstSurname:String? =null,
    mAffSecondSurname:String? =null,
    mDocumentType:Int? =null,
    mDocumentNumber:String? =null,
    mAddress:String? =null,
    mPhone:String? =null,
    mPhone2:String? =null

    ) {
    // GETTER
    val affName: String? = mUserName
    val email: String? = mEmail
    val two_factors_auth: Boolean? = mTwoFactorsAuth
    val affFirstSurname: String? = mAffFirstSurname
    val affSecondSurname: String? =mAffSecondSurname
    /**
     * An Int here, while AffiliateData keeps its document type as a String.
     */
    val documentType: Int? = mDocumentType
    val documentNumber: String? = mDocumentNumber
    val address: String? =mAddress
    val phone: String? =mPhone
    val phone2: String? = mPhone2

}
