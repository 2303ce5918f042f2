/*
 * Callback for connectivity checks that reports either no internet or internet available, each
 * with an integer code.
 */
package com.valriza.pocketpay.utils

/**
 * Internet utility callback
 *
 */
interface IInternetUtilResult {

    fun noInternet(code: Int)

    fun internetOK(code: Int)
}
