/*
 * Bundles an activity's request code, result code and optional returned Intent.
 */
package com.valriza.pocketpay.core

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val intent: Intent?
)
