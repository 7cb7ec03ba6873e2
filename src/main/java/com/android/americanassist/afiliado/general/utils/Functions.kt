package com.android.americanassist.afiliado.general.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.util.Locale

object Functions {
    /** The request code of the camera permissions that [checkPermission] asks for. */
    const val REQUEST_CAMERA_PERMISSIONS = 123

    /** [text] with its first letter in capital and the rest in lower case. */
    @JvmStatic
    fun toUpperLower(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val lower = text.lowercase(Locale.getDefault())
        return lower.substring(0, 1).uppercase(Locale.getDefault()) + lower.substring(1)
    }

    /**
     * True when the camera permission (before Android 10 also the storage one) is missing, after asking for them with
     * [REQUEST_CAMERA_PERMISSIONS]; false when the photo can be taken.
     */
    @JvmStatic
    fun checkPermission(activity: Activity?): Boolean {
        activity ?: return true
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        // From Android 10 the photo goes through the media store, which needs no storage permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val missing = permissions
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return false
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CAMERA_PERMISSIONS)
        return true
    }
}
