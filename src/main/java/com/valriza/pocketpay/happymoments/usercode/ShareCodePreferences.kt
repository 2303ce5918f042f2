/*
 * Stores two values for the share code in a private SharedPreferences file: a non-negative count
 * and a never-show-again flag. Getters read through SharedPreferences on every access, and setters
 * write asynchronously with apply.
 */
package com.valriza.pocketpay.happymoments.usercode

import android.content.Context
import android.content.SharedPreferences

class ShareCodePreferences(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARE_CODE_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * One editor is created once and shared by both setters, so each apply also writes any change
     * still pending on it.
     */
    private val editor = sharedPreferences.edit()

    var timesShown: Int
        get() = sharedPreferences.getInt(KEY_TIMES_SEEN, 0)
        set(value) {
            // The check runs before anything is written, so a negative value throws and the stored
            // count keeps its old value.
            if (value < 0) {
                throw IllegalArgumentException("value of times shown can not be less than 0")
            }
            editor.putInt(KEY_TIMES_SEEN, value).apply()
        }

    var notShowAgain: Boolean
        get() = sharedPreferences.getBoolean(KEY_NOT_SHOW_AGAIN, false)
        set(value) {
            editor.putBoolean(KEY_NOT_SHOW_AGAIN, value).apply()
        }


    fun clearPreferences() {
        // Removes every key in this preferences file, so afterward timesShown reads 0 and
        // notShowAgain reads false.
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val SHARE_CODE_PREFERENCES = "SHARE_CODE_PREFERENCES"
        private const val KEY_TIMES_SEEN = "KEY_TIMES_SEEN"
        private const val KEY_NOT_SHOW_AGAIN = "KEY_NOT_SHOW_AGAIN"
    }

}
