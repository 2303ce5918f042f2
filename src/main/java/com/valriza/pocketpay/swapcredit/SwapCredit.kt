/*
 * Holds the credit offer terms: fee rates, verification flags, amount bounds, step and an optional
 * token. createWith builds it from a loosely typed map whose keys are the companion constants,
 * with the token passed separately.
 */
package com.valriza.pocketpay.swapcredit

import java.math.BigDecimal

class SwapCredit(
    val fees: FloatArray,
    val userVerified: Boolean,
    val cardVerified: Boolean,
    val max: BigDecimal,
    val min: BigDecimal,
    val step: Int,
    val token: String?
) {
    companion object {
        const val FEES = "fees"
        const val USER_VERIFIED = "userVerified"
        const val CARD_VERIFIED = "cardVerified"
        const val MAX = "max"
        const val MIN = "min"
        const val STEP = "step"
        const val TOKEN = "token"

        @JvmStatic
        fun createWith(hashMap: HashMap<String, Any?>, token: String?): SwapCredit {
            // Each fee entry is parsed from its string form, so both numeric values and numeric
            // strings are accepted. A missing or non-list entry fails at the cast.
            val fees = (hashMap[FEES] as List<*>).map { it.toString().toFloat() }.toFloatArray()
            val userVerified = hashMap[USER_VERIFIED] as Boolean
            val cardVerified = hashMap[CARD_VERIFIED] as Boolean
            // A missing key stringifies to "null", which fails to parse and throws.
            val max = BigDecimal(hashMap[MAX].toString())
            val min = BigDecimal(hashMap[MIN].toString())
            val step = hashMap[STEP].toString().toInt()
            return SwapCredit(fees, userVerified, cardVerified, max, min, step, token)
        }
    }
}
