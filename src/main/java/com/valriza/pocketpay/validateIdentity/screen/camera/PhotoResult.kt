/*
 * Three outcomes of a photo attempt: a file, a failure with its cause, or no camera permission.
 */
package com.valriza.pocketpay.validateIdentity.screen.camera

import java.io.File

/**
 * Outcome of CameraFragment.takePhoto, handed to ICameraListener.onResult.
 */
sealed class PhotoResult {
    data class Success(val photo: File) : PhotoResult()
    data class Error(val cause: Throwable) : PhotoResult()
    object NoPermission : PhotoResult()
}
