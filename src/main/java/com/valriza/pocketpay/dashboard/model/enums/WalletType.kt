/*
 * Resolves an integer id to a WalletTypes value, returning UNHANDLED when no constant's id
 * matches.
 */
package com.valriza.pocketpay.dashboard.model.enums

class WalletType(val type: WalletTypes)
{
    companion object {
        fun getWalletTypeFromInt(code: Int) = WalletTypes.values().firstOrNull {
            it.id == code
        }?: WalletTypes.UNHANDLED
    }

}
