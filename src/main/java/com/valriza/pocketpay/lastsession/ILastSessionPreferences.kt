/*
 * Contract for saving and reading back the last-session string locally.
 */
package com.valriza.pocketpay.lastsession

interface ILastSessionPreferences {
    fun setLastSession(lastSession: String)
    fun getLastSession(): String
}
