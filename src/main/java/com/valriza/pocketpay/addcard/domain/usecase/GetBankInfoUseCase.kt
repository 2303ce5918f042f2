/*
 * Looks up preview information for a card's BIN and passes the informer's result through
 * unchanged.
 */
package com.valriza.pocketpay.addcard.domain.usecase

import com.valriza.pocketpay.addcard.data.network.ICardInformer
import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.core.Result

class GetBankInfoUseCase(private val cardInformer: ICardInformer) {

    fun execute(cardBin: String) : Result<CardPreviewInfo> {
        return cardInformer.getCardInfo(cardBin)
    }

}
