package com.valriza.pocketpay.location.dialog

/**
 * Callback that the location dialog invokes when its footer button is tapped.
 */
interface RequestLocationDialogListener {
    fun onActivate()
}
