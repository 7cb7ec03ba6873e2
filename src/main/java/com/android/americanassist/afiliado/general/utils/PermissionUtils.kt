/*
 * Static permission helpers. The request codes tell an onRequestPermissionsResult callback which
 * prompt answered. checkSelfPermission tests a permission and, if it is missing, starts the system
 * prompt. checkExitenceOfAPermission only tests.
 */
package com.android.americanassist.afiliado.general.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

open class PermissionUtils {
    companion object {
        const val REQUEST_PERMISSION_SMS : Int = 1
        const val REQUEST_PERMISSION_CAMERA : Int = 2
        const val REQUEST_PERMISSION_AUDIO : Int = 3
        const val REQUEST_PERMISSION_STORAGE : Int = 4
        /**
         * Delegates directly to checkSelfPermission with the same arguments.
         */
        fun requestPermissions(context: Activity, permissionManifest:String, requestPermissionCode:Int):Boolean {
            return checkSelfPermission(context, permissionManifest, requestPermissionCode)
        }

        /**
         * Returns true only when the permission is already granted. False means a request was just
         * started, and the answer arrives later in the Activity's result callback with
         * requestCode.
         */
        fun checkSelfPermission(context: Activity, permission:String, requestCode:Int):Boolean {
            var have = true;
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                have = false;
                ActivityCompat.requestPermissions(context, arrayOf(permission), requestCode)
            }
            return have
        }

        fun checkExitenceOfAPermission(context: Context, permissionManifest:String):Boolean {
            // Never prompts. checkCallingOrSelfPermission also passes when the calling process
            // holds the permission during IPC.
            return context.checkCallingOrSelfPermission(permissionManifest)==PackageManager.PERMISSION_GRANTED
        }
    }
}
