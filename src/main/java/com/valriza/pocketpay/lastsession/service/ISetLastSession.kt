/*
 * Contract for a call that tells the server to set the last session.
 */
package com.valriza.pocketpay.lastsession.service

interface ISetLastSession {
    fun setLastSession()
}
