/*
 * Wallet kinds keyed by integer id; UNHANDLED's -1 marks unrecognised ids.
 */
package com.valriza.pocketpay.dashboard.model.enums

enum class WalletTypes(val id: Int)
{
    UNHANDLED(-1),
    BALANCE(1),
    MY_CARD(2)
}
