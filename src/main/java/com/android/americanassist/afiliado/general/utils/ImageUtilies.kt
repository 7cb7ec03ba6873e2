/*
 * Decides where camera pictures are saved. From Android Q on, it uses the app's external files
 * directory and reports a relative Pictures path. Before Q, it uses a folder under shared external
 * storage. createFile builds a uniquely named temp file in that folder, or shows a toast when
 * creation fails.
 */
package com.android.americanassist.afiliado.general.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.widget.Toast

import com.android.americanassist.afiliado.R

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ImageUtilies {
    private val PICTURES_PATH = "/Addiuva/Afiliado/"

     fun getPathDirectory(context: Context): String {
        // Returns a relative path on Q and later, but an absolute one before Q; the context
        // argument is not used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_PICTURES+ File.separator+PICTURES_PATH
        } else {
            Environment.getExternalStorageDirectory().toString() + File.separator + PICTURES_PATH
        }
    }

    fun createDirectoryImages(context: Context): File {
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The !! throws if external storage is unavailable, since getExternalFilesDir can
            // return null.
            context.getExternalFilesDir(null)!!
        } else {
            File(Environment.getExternalStorageDirectory(), PICTURES_PATH)
        }

        // The result of mkdirs is ignored; if the folder can't be made, createTempFile then fails
        // with IOException.
        if (!file.exists()) file.mkdirs()
        return file}

     /** The new picture file, or null (with a toast) when it can't be made. */
     fun createFile(context: Context, module: String, format: String) : File?
    {
        var photo: File? = null
        try {
            // createTempFile adds random digits after the prefix, so names stay unique within the
            // same second. The prefix already ends in the format, so the extension appears twice.
            photo = File.createTempFile(nameImage(module,format), ".$format", createDirectoryImages(context))
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, R.string.error_no_valido, Toast.LENGTH_LONG).show()
        }
        return photo
    }

    fun nameImage(module: String, format: String) : String
    {
        // For module "perfil", format "jpg" and time 14:05:09, the result is
        // "IMG-<yyyyMMdd>_140509-perfil-a.jpg", formatted with the default locale.
        return "IMG-"+SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())+"-"+module+"-"+"a."+format
    }
}
