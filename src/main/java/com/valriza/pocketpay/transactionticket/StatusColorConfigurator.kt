/*
 * Stateless lookup reached through the companion object with no instance needed. It returns colour
 * resource ids, not resolved colour values, so a Context is still needed to turn them into
 * colours.
 */
package com.valriza.pocketpay.transactionticket

import com.valriza.pocketpay.R

class StatusColorConfigurator {

    companion object {
        // Maps a transaction status code to its colour resource
        fun getStatusColor(status: Int): Int {
            // Codes 1, 2 and 4 share the pending colour and 5 and 6 share the rejected colour. Any
            // code outside 0 to 6, negatives included, gets the neutral surface colour.
            return when(status) {
                0 -> R.color.status_success
                1 -> R.color.status_pending
                2 -> R.color.status_pending
                3 -> R.color.status_cancel
                4 -> R.color.status_pending
                5 -> R.color.status_rejected
                6 -> R.color.status_rejected
                else -> R.color.surface_color_500
            }
        }
    }
}
