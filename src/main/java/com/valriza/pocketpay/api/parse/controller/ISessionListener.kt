/*
 * Callbacks from a session countdown: a warning that gives the seconds left, then expiry.
 */
package com.valriza.pocketpay.api.parse.controller

interface ISessionListener {
    fun onPrevent(remainedTimeInSeconds: Long)
    fun onExpired()
}
