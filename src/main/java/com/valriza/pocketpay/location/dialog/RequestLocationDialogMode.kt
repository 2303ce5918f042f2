/*
 * Picks which texts and button label the location dialog shows.
 */
package com.valriza.pocketpay.location.dialog

sealed class RequestLocationDialogMode {
    object ActivateGPSRequest : RequestLocationDialogMode()
    object PermissionRequest : RequestLocationDialogMode()
}
