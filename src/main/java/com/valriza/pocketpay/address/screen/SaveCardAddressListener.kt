/*
 * Callback asking a listener to refresh cards for the given card id.
 */
package com.valriza.pocketpay.address.screen

interface SaveCardAddressListener {
    fun needRefreshCards(cardId: String)
}
