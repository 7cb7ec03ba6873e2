package com.android.americanassist.afiliado.general.utils

import android.app.Activity
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.File

object BitmapHelper {
    /** The image [uri] names; null when it can't be read. */
    @JvmStatic
    fun readBitmap(activity: Activity, uri: Uri): Bitmap? =
        try {
            activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /** Deletes the image [uri] names, from the media store or from storage, when it is there. */
    @JvmStatic
    fun deleteImageWithUriIfExists(uri: Uri, activity: Activity?) {
        try {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                uri.path?.let { File(it) }?.takeIf { it.exists() }?.delete()
            } else {
                activity?.contentResolver?.delete(uri, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
