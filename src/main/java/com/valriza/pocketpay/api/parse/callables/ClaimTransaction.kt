/*
 * Extracts a claim id from a deep-link Intent. A non-null result comes only from a URI whose host
 * is claimtransaction.
 */
package com.valriza.pocketpay.api.parse.callables

import android.content.Intent

class ClaimTransaction {
    companion object {
        private const val QUERY_OB_ID = "id"
        private const val PARAM_CHARGE_ID = "chargeId"
        private const val CLAIM_HOST = "claimtransaction"
        private const val FUNCTION_NAME = "claimChargeWithId"

        @JvmStatic
        fun getClaimIdOrNull(intent: Intent?): String? {
            if(intent == null) return null
            if(intent.data == null) return null
            val data = intent.data!!

            if(data.host == null) {
                return null
            }

            val equalHost = CLAIM_HOST == data.host!!.lowercase()
            if (!equalHost) return null
            return data.getQueryParameter(QUERY_OB_ID)
        }

    }




}
