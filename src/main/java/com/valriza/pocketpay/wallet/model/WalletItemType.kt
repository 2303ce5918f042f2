/*
 * Names three wallet item kinds with their lowercase string values.
 */
package com.valriza.pocketpay.wallet.model

enum class WalletItemType(val type: String) {
    CARD("card"),
    CLABE("clabe"),
    GROUP("group")
}
