/*
 * Declares a connectivity check that takes an integer code and a Context and returns nothing.
 */
package com.valriza.pocketpay.utils

import android.content.Context

/**
 * Internet utility interface
 *
 */
interface IInternetUtils {

    fun checkIfHasInternet(code: Int, context: Context)
}
