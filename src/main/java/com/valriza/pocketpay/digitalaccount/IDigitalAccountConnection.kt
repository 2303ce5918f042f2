/*
 * Callbacks for session start, logout and account creation on a digital account connection.
 */
package com.valriza.pocketpay.digitalaccount

interface IDigitalAccountConnection {
    fun onStartSession()
    fun onLogout()
    fun onAccountCreated()
}
