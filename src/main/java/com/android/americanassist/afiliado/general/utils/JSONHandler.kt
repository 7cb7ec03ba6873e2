package com.android.americanassist.afiliado.general.utils

import android.content.Context

import java.io.IOException

object JSONHandler {
    /** The text of the raw resource [resource] (UTF-8). */
    @JvmStatic
    @Throws(IOException::class)
    fun parseResource(context: Context, resource: Int): String =
        context.resources.openRawResource(resource).use { it.readBytes().toString(Charsets.UTF_8) }
}
