/*
 * Models a selectable language as Gson-mapped language and acronym fields, plus one process-wide
 * list that load refills in place.
 */
package com.android.americanassist.afiliado.dialogs.language.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LanguageCustom(mAcronym: String? = null) {

    @SerializedName("language")
    @Expose
    var language: String? = null

    @SerializedName("acronym")
    @Expose
    var acronym: String? = null

    init {
        // The argument fills language, not acronym; acronym stays null until assigned.
        language = mAcronym
    }

    object LanguageCustomObject {
        val mutableList = mutableListOf<LanguageCustom>()

        init {
            for (i in 0 until mutableList.size) {
                addItem(mutableList[i])
            }
        }

        fun load(list: List<LanguageCustom>) {
            // Clearing first makes each call replace, not append, the entries.
            mutableList.clear()
            for (item in list){
                addItem(item)
            }
        }

        private fun addItem(item: LanguageCustom) {
            mutableList.add(item)
        }
    }
}
