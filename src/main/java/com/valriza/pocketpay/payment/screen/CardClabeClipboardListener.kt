/*
 * Receives the copied text when the clipboard modal's send button is tapped.
 */
package com.valriza.pocketpay.payment.screen

interface CardClabeClipboardListener {

    fun onClickSend(data: String)
}
