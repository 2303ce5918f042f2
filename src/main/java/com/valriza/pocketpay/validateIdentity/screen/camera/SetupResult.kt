/*
 * Camera setup either succeeded, failed with a cause, or lacks camera permission.
 */
package com.valriza.pocketpay.validateIdentity.screen.camera

/**
 * Outcome of CameraFragment.setupCamera.
 */
sealed class SetupResult {
    object Success : SetupResult()
    data class Error(val cause: Throwable) : SetupResult()
    object NoPermission : SetupResult()
}
