/*
 * Tells whether an intent is an activate-card deep link by comparing the host of its data URI,
 * case-insensitively, with a fixed name.
 */
package com.valriza.pocketpay.links

import android.content.Intent

class ActivateCardLink {
    companion object {
        private const val DL_ACTIVATE_CARD = "activatecard"

        @JvmStatic
        fun isActivateCardLink(intent: Intent?): Boolean {
            if (intent == null) {
                return false
            }

            if (intent.data == null) {
                return false
            }

            val link = intent.data!!
            // Only the host is compared, so scheme and path are ignored, and a host of
            // ActivateCard matches.
            val type = link.host?.lowercase()

            return (type == DL_ACTIVATE_CARD)
        }
    }
}
