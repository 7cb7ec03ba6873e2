/*
 * Holds one selectable option: an id, a name and a value.
 */
package com.android.americanassist.afiliado.perfil.model

class TypeDocumentsListResponse (
        val poId: Int,
        val name: String,
        val value: String
){

}
