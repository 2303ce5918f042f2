/*
 * Controls a session countdown that can be started, reset to its full length, or cancelled.
 */
package com.valriza.pocketpay.api.parse.controller

interface ISessionManager {
    fun start()
    fun restart()
    fun stop()
}
