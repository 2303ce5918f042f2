/*
 * Named link categories, with EMPTY meaning no link; each constant carries no data.
 */
package com.valriza.pocketpay.dynamiclink

enum class LinkType {
    PROMO,
    CLAIM_TRANSACTION,
    SEND_MONEY,
    ACTIVATE_CARD,
    EMPTY
}
