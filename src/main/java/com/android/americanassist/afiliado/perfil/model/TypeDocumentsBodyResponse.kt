/*
 * Holds one parameter entry with its id, name and description, plus its list of options.
 */
package com.android.americanassist.afiliado.perfil.model

import java.util.ArrayList

class TypeDocumentsBodyResponse (
        val ptId: Int,
        val ptParameter: String,
        val ptDescription: String,
        val options: ArrayList<TypeDocumentsListResponse>
){

}
