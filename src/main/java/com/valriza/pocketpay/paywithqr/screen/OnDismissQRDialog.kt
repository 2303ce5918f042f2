package com.valriza.pocketpay.paywithqr.screen

/**
 * ShowQRDialog calls this on its target fragment or host activity each time the dialog is
 * dismissed.
 */
interface OnDismissQRDialog {

    /** This function will be triggered when the QR dialog is dismissed */
    fun onDismissQRDialog()
}
