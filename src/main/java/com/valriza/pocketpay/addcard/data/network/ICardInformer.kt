/*
 * Contract for looking up card preview details from a card BIN.
 */
package com.valriza.pocketpay.addcard.data.network

import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.core.Result

interface ICardInformer {
    fun getCardInfo(cardBin: String): Result<CardPreviewInfo>
}
