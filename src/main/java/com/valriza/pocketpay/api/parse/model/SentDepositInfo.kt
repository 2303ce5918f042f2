/*
 * Holds the reference, tracking, account and bank strings of a sent deposit, built from a
 * key-value map and serializable.
 */
package com.valriza.pocketpay.api.parse.model

import java.io.Serializable

data class SentDepositInfo(val reference: String, val tracking: String, val account: String, val bank: String): Serializable {

    companion object {
        const val REFERENCE = "reference"
        const val TRACKING = "tracking"
        const val ACCOUNT = "account"
        const val BANK = "bank"

        @JvmStatic
        fun createWithMap(map: HashMap<String, Any?>) : SentDepositInfo {
            return SentDepositInfo(
                    reference = map[REFERENCE].toString(),
                    tracking = map[TRACKING].toString(),
                    account = map[ACCOUNT].toString(),
                    bank = map[BANK].toString()
            )
        }
    }
}
