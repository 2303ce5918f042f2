package com.valriza.pocketpay.utils.playstore

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object PlayStoreUtils {

    /**
     * Opens this app's page in the Play Store app, or in the browser when there is no store app.
     */
    @JvmStatic
    fun openAppInStore(context: Context) {
        val id = context.packageName
        try {
            context.startActivity(view(Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(view(Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    private fun view(uri: Uri) = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
