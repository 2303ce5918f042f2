/*
 * Spaces out account numbers for display: 18 characters as CLABE groups, any other length as a
 * card number.
 */
package com.valriza.pocketpay.receivers

object ReceiverUtils {

    fun getCardNumberWithFormat(cardNumber: String): String {
        val cardNumberList = cardNumber.toMutableList()

        // 15 characters give 4-6-5, e.g. 123456789012345 becomes 1234 567890 12345; other lengths
        // get groups of four and throw below 12 characters.
        if (cardNumberList.size == 15) { //AMEX
            cardNumberList.add(4, ' ')
            cardNumberList.add(11, ' ')
            return cardNumberList.joinToString("")
        } else {
            cardNumberList.let {
                it.add(4, ' ')
                it.add(9, ' ')
                it.add(14, ' ')
            }
            return cardNumberList.joinToString("")
        }
    }

    /**
     * An 18-character value becomes 4-4-4-4-2 groups.
     */
    fun getClabeWithFormat(cardNumber: String) = cardNumber.toMutableList().also {
        it.let {
            it.add(4, ' ')
            it.add(9, ' ')
            it.add(14, ' ')
            it.add(19, ' ')
        }
    }.joinToString("")

    fun getReceiverFormat(number: String): String {
        return if (number.length == 18) {
            getClabeWithFormat(number)
        } else {
            getCardNumberWithFormat(number)
        }
    }
}
