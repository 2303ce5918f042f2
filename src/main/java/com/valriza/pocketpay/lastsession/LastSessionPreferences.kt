/*
 * Keeps the last-session string under one key in a private SharedPreferences file.
 */
package com.valriza.pocketpay.lastsession

import android.content.Context
import android.content.SharedPreferences

class LastSessionPreferences(context: Context) :
    ILastSessionPreferences {

    private val sharedPreferences = context
        .getSharedPreferences(LAST_SESSION_PREFERENCES, Context.MODE_PRIVATE)

    override fun setLastSession(lastSession: String) {
        with(sharedPreferences){
            // apply() writes to disk in the background, but a later getLastSession call sees the
            // new value at once.
            edit().putString(KEY_LAST_SESSION, lastSession).apply()
        }
    }

    override fun getLastSession(): String {
        // Returns an empty string until a value has been saved.
        return sharedPreferences.getString(KEY_LAST_SESSION, "")!!
    }

    companion object {
        const val LAST_SESSION_PREFERENCES = "LastSessionPreferences"
        private const val KEY_LAST_SESSION = "KEY_LAST_SESSION"
    }
}
