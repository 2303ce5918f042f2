/*
 * Checks a permission through PermissionChecker, true only for PERMISSION_GRANTED and false for
 * any denial result.
 */
package com.valriza.pocketpay.utils.extension

import android.content.Context

import androidx.core.content.PermissionChecker

fun Context.permissionGranted(permission: String): Boolean {
    return PermissionChecker.checkSelfPermission(this, permission) ==
            PermissionChecker.PERMISSION_GRANTED
}
