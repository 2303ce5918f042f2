/*
 * Callback that the reset-password success dialog calls when its footer button is tapped.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.dialog

interface IResetPassworSucess {
    fun onAction()
}
