package com.valriza.pocketpay.activateswapcard

/**
 * Shows a card number in groups of four digits ("1234 5678 9012 3456").
 */
object CardNumberFormatter {
    @JvmStatic
    fun getCardNumberWithMask(cardNumber: String): String = cardNumber.chunked(4).joinToString(" ")
}
