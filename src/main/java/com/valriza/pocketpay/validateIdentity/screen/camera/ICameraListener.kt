package com.valriza.pocketpay.validateIdentity.screen.camera

/**
 * Listener of CameraFragment: the camera permission state each time the camera shows, and every
 * photo taken.
 */
interface ICameraListener {
    fun onPermissionResult(granted: Boolean)
    fun onResult(result: PhotoResult)
}
