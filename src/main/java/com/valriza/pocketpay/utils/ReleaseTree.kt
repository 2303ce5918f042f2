package com.valriza.pocketpay.utils

import android.util.Log
import timber.log.Timber

/**
 * Timber tree of the release build: only warnings and errors reach the log.
 */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) return
        Log.println(priority, tag ?: "PocketPay", if (t != null) message + "\n" + Log.getStackTraceString(t) else message)
    }
}
