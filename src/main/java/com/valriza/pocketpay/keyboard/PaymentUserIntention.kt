/*
 * Bundles the amount to transfer, its fee and the card chosen to pay with.
 */
package com.valriza.pocketpay.keyboard

import com.valriza.pocketpay.swapcard.CardSource
import java.math.BigDecimal

data class PaymentUserIntention(
        val amountToTransfer: BigDecimal,
        val fee: BigDecimal,
        val card: CardSource
)
