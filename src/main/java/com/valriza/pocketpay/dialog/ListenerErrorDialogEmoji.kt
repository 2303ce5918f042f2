/*
 * Callbacks a host implements for an error dialog's OK and help presses.
 */
package com.valriza.pocketpay.dialog

interface ListenerErrorDialogEmoji {
    fun onPressErrorOk()
    fun onPressHelp()
}
