/*
 * Pairs a Features action with a default drawable icon chosen once at construction. The companion
 * turns server integer codes into Features and builds the start URIs that each Features constant
 * holds. Unknown codes become UNHANDLED, which has its own icon.
 */
package com.valriza.pocketpay.dashboard.model

import android.net.Uri
import com.valriza.pocketpay.R

class Feature(
        val action: Features) {

    val defaultIconId: Int

    init {
        // Only seven actions plus UNHANDLED have a dedicated icon; every other constant, such as
        // CASH_IN, falls to the else branch.
        defaultIconId = when(action){
            Features.SCAN_QR -> R.drawable.ic_qr_code_round
            Features.ATM_CASH_OUT -> R.drawable.ic_arrows_circle
            Features.PAY_SERVICES -> R.drawable.ic_bank
            Features.GO_TO_CARD_SECTION -> R.drawable.ic_rocket_card
            Features.SWAP_CREDIT -> R.drawable.ic_coins
            Features.CHAT_LIST -> R.drawable.ic_chat_messages_bubble
            Features.SWAP_KEY -> R.drawable.ic_whatspp_rem
            Features.UNHANDLED -> R.drawable.ic_piggy_bank_coin
            else -> R.drawable.swap_gradient
        }
    }

    companion object {

        fun getFeatureFromInt(code: Int): Features {
            var feature = Features.UNHANDLED

            // Linear scan in declaration order; for example, code 3 matches no constant and
            // returns UNHANDLED, while -1 returns SHOW_MENU.
            for (currentEvents in Features.values()) {
                if (currentEvents.code == code) {
                    feature = currentEvents
                    break
                }
            }

            return feature
        }

        /**
         * Builds a URI from the scheme and the host as authority only, with no path or query.
         */
        fun createFeatureStartURI(scheme: String, host: String): Uri
                = Uri.Builder()
                .scheme(scheme)
                .authority(host)
                .build()

        /**
         * Keeps the input order and length: unknown codes are added as UNHANDLED entries rather
         * than dropped, so [6, 3] gives [SCAN_QR, UNHANDLED].
         */
        fun getFeaturesListFromIntList(codesList: List<Int>): List<Features>{
            val list = ArrayList<Features>()

            codesList.forEach {
                list.add(getFeatureFromInt(it))
            }

            return list
        }


    }



}
