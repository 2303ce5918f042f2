/*
 * Turns a list of string-keyed maps into GroupTransaction objects, one per map, in input order.
 * fromArrayMap reads each field by a fixed key from the companion, converts it to the
 * constructor's type and collects the results. The type field is resolved through
 * GroupTransactionType, so an unknown value becomes UNHANDLE instead of failing.
 */
package com.valriza.pocketpay.transaction

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * Read-only holder for a single group transaction; each constructor argument is copied into a val
 * of the same name, and nothing is validated.
 */
class GroupTransaction(id: String, type: GroupTransactionType,
                       payerId: String?, payerName: String?, payerImageLink: String?,
                       receiverId: String?, receiverName: String?, receiverImageLink: String?,
                       amount: BigDecimal, status: String, createdAt: Date, payedAt: Date?,
                       description: String, payerFee: BigDecimal, account: String?) {
    val id = id
    val type = type
    val payerId = payerId
    val payerName = payerName
    val payerImageLink = payerImageLink
    val receiverId = receiverId
    val receiverName = receiverName
    val receiverImageLink = receiverImageLink
    val amount = amount
    val status = status
    val createdAt = createdAt
    val payedAt = payedAt
    val description = description
    val payerFee = payerFee
    val account = account

    companion object {
        private val ID_KEY = "id"
        private val TYPE_KEY = "type"
        private val PAYER_ID_KEY = "payerId"
        private val PAYER_NAME_KEY = "payerName"
        private val PAYER_IMAGE_LINK_KEY = "payerImageLink"
        private val RECEIVER_ID_KEY = "receiverId"
        private val RECEIVER_NAME_KEY = "receiverName"
        private val RECEIVER_IMAGE_LINK_KEY = "receiverImageLink"
        private val AMOUNT_KEY = "amount"
        private val STATUS_KEY = "status"
        private val CREATED_AT_KEY = "createdAt"
        private val PAYED_AT_KEY = "payerAt"
        private val DESCRIPTION_KEY = "description"
        private val PAYER_FEE_KEY = "payerFee"
        private val ACCOUNT_KEY = "account"

        @JvmStatic
        fun fromArrayMap(maps: ArrayList<MutableMap<String, Any?>>): ArrayList<GroupTransaction> {
            var transactions = ArrayList<GroupTransaction>()
            for (map in maps) {
                // Required strings call toString on the raw value, so a missing key yields the
                // text "null" instead of an error.
                var id = ID_KEY.let { map[it] }.toString()
                var type = GroupTransactionType.valueFromString(TYPE_KEY.let { map[it] }.toString())
                // Optional fields stay null when the key is absent, and any value that is present
                // is turned into a string.
                var payerId = PAYER_ID_KEY.let { map[it] }?.toString()
                var payerName = PAYER_NAME_KEY.let { map[it] }?.toString()
                var payerImageLink = PAYER_IMAGE_LINK_KEY.let { map[it] }?.toString()
                var receiverId = RECEIVER_ID_KEY.let { map[it] }?.toString()
                var receiverName = RECEIVER_NAME_KEY.let { map[it] }?.toString()
                var receiverImageLink = RECEIVER_IMAGE_LINK_KEY.let { map[it] }?.toString()
                // The value is parsed from its string form, so 12.50 and "12.50" both give
                // BigDecimal 12.50. A missing key becomes "null" and throws NumberFormatException.
                var amount = BigDecimal(AMOUNT_KEY.let { map[it] }.toString())
                var status = STATUS_KEY.let { map[it] }.toString()
                // createdAt must already be a Date, and a missing or differently typed value
                // throws here. The payedAt line below may be null but still throws for any other
                // type.
                var createdAt: Date = CREATED_AT_KEY.let { map[it] } as Date
                var payedAt: Date? = PAYED_AT_KEY.let { map[it] } as Date?
                var description = DESCRIPTION_KEY.let { map[it] }.toString()
                var payerFee = BigDecimal(PAYER_FEE_KEY.let { map[it] }.toString())
                var account = ACCOUNT_KEY.let { map[it] }?.toString()
                var transaction = GroupTransaction(id = id, type = type,
                        payerId = payerId, payerName = payerName, payerImageLink = payerImageLink,
                        receiverId = receiverId, receiverName = receiverName, receiverImageLink = receiverImageLink,
                        amount = amount, status = status, createdAt = createdAt, payedAt = payedAt,
                        description = description, payerFee = payerFee, account = account)
                transactions.add(transaction)
            }
            return transactions
        }
    }
}
