/*
 * Maps a raw transaction type string to an enum constant by exact, case-sensitive match: "cashin"
 * gives CASH_IN, while "CashIn" gives UNHANDLE.
 */
package com.valriza.pocketpay.transaction

enum class GroupTransactionType(val type: String) {
    SENT("sent"),
    RECEIVED("received"),
    CASH_IN("cashin"),
    UNHANDLE("unhandle"); // Default for unknown transaction types

    companion object {
        @JvmStatic
        fun valueFromString(type: String): GroupTransactionType {
            for (value in values()) {
                if (value.type == type) {
                    return value
                }
            }
            return UNHANDLE
        }
    }
}
