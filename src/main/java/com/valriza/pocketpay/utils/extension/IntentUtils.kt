/*
 * Opens a web page either in an in-app DialogWeb or in a Custom Tab. openUrl first probes the
 * package manager through chromeIsNotInstalled. When nothing handles the probe, it shows the
 * dialog on the activity's fragment manager; otherwise it launches a styled Custom Tabs intent.
 */
package com.valriza.pocketpay.utils.extension

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.valriza.pocketpay.R
import com.valriza.pocketpay.dialog.DialogWeb

fun openUrl(url: String, context: FragmentActivity, title: String = "Swap") {
    if (chromeIsNotInstalled(context)) {
        val quoteDialog = DialogWeb.newInstance(url, title)
        quoteDialog.show(context.supportFragmentManager, "TAG")
    } else {
        openInChrome(url, context)
    }
}

/**
 * The check is whether any activity resolves a view intent for a bare https URI, not Chrome in
 * particular. An empty query result gives true.
 */
fun chromeIsNotInstalled(context: Context): Boolean {
    val customTabsIntent = CustomTabsIntent.Builder().apply {
        setShowTitle(true)
    }.build()

    customTabsIntent.intent.data = Uri.parse("https://")
    val packageManager = context.packageManager
    val activities = packageManager.queryIntentActivities(customTabsIntent.intent, 0)
    return activities.isEmpty()
}

fun openInChrome(url: String, context: Context) {
    val customTabsIntent = CustomTabsIntent.Builder().apply {
        setToolbarColor(ContextCompat.getColor(context, R.color.primary_color))
        setShowTitle(true)
        setCloseButtonIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_arrow_chevron_left))
    }.build()

    customTabsIntent.launchUrl(context, Uri.parse(url))
}
