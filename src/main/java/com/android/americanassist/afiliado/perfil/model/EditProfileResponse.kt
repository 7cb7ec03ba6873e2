/*
 * Holds the result of a profile edit as a success flag and a message.
 */
package com.android.americanassist.afiliado.perfil.model

class EditProfileResponse(
    val status: Boolean,
    val message: String
){
}
