/*
 * Callback contract for receiving the current password text whenever it changes.
 */
package com.valriza.pocketpay.view

interface PasswordChangeListener {
    fun onPasswordChange(text: String)
}
