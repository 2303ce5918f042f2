/*
 * Payment source kinds; the adapter treats CARD specially for address checks.
 */
package com.valriza.pocketpay.swapcard

enum class CardSourceType {
    BALANCE,
    CARD,
    CLABE,
    GROUP
}
