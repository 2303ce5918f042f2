/*
 * Lists the card networks an ImageCardConfig can carry.
 */
package com.valriza.pocketpay.validatecards.model

enum class NETWORK {
    VISA,
    MASTERCARD,
    AMEX;
}
