package com.android.americanassist.afiliado.general.utils

import android.net.Uri

import java.util.Date

/** What a screen does with the outcome of taking a photo with the camera app. */
abstract class CameraIntentHelperCallback {
    abstract fun onPhotoUriFound(dateCameraIntentStarted: Date, photoUri: Uri, rotateXDegrees: Int)

    abstract fun deletePhotoWithUri(photoUri: Uri)

    abstract fun onSdCardNotMounted()

    abstract fun onCanceled()

    abstract fun onCouldNotTakePhoto()

    abstract fun onPhotoUriNotFound()

    abstract fun logException(e: Exception)
}
