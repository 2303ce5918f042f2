package com.valriza.pocketpay.core

import android.os.Bundle

/**
 * Give some parameter to set on every dialog or fragment
 *
 */
interface ResultDialogListener {
    fun onResultDialog(dialogResult: Bundle)

    companion object {
        // Keys carry the full interface name so they don't clash with other Bundle extras.
        const val KEY_RESULT = "com.valriza.pocketpay.core.ResultDialogListener.KEY_RESULT"
        const val KEY_DIALOG_SENDER = "com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_SENDER"
        const val KEY_DIALOG_HELP = "com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_HELP"
    }
}
