/*
 * Contract for uploading a card image together with the requested credit terms and device ID.
 */
package com.valriza.pocketpay.swapcredit.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo

interface IAddCardImage {
    fun addCardImage(image: ByteArray, cardId: String, creditInfo: SwapCreditInfo, deviceID: String): Result<*>
}
