package com.android.americanassist.afiliado.general.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Photos of the profile: where they are kept, copied and scaled down. */
class ImageUtils(private val activity: Activity?, private val callback: CameraIntentHelperCallback) {
    companion object {
        private const val MAX_SIDE = 1024
        private const val QUALITY = 80

        /**
         * The path of a copy, in the app's pictures, of the image [uri] names (a gallery or cloud photo that has
         * no path of its own); empty when it can't be read.
         */
        @JvmStatic
        fun getPathFromGooglePhotosUri(uri: Uri?, activity: Activity?): String {
            if (uri == null || activity == null) return ""
            return try {
                val copy = createDirectory(activity)
                activity.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(copy).use { input.copyTo(it) }
                } ?: return ""
                copy.path
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /** Makes the app's pictures directory when missing and returns a new image file in it. */
        @JvmStatic
        fun createDirectory(activity: Activity?): File {
            val directory = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: activity?.filesDir
                ?: File(System.getProperty("java.io.tmpdir") ?: ".")
            if (!directory.exists()) directory.mkdirs()
            val name = "IMG-" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".jpg"
            return File(directory, name)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(source: File, destination: File?) {
            destination ?: return
            source.inputStream().use { input -> FileOutputStream(destination).use { input.copyTo(it) } }
        }

        /** The image in [source] scaled down to fit the profile, also written as JPEG to [destination] when given. */
        @JvmStatic
        fun decodeFile(source: File, destination: File?): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(source.path, bounds)
            var sample = 1
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return null
            if (destination != null) {
                try {
                    FileOutputStream(destination).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return bitmap
        }
    }
}
