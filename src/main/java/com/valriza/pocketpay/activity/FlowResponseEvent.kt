/*
 * Defines a closed set of events reporting the outcome of account flows. It has one loading signal
 * and eight results, each wrapping a Result of that flow's response type, so a when over
 * FlowResponseEvent can cover every case without an else branch.
 */
package com.valriza.pocketpay.activity

import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.promocode.model.RedeemedPromoCodeResult
import com.valriza.pocketpay.qr.QRResult
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcredit.SwapCredit
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import java.math.BigDecimal

sealed class FlowResponseEvent {
    /**
     * Singleton with no payload, signalling loading before any response exists.
     */
    object ShowGenericLoading : FlowResponseEvent()
    data class GetValidateCardFlow(val response: Result<ValidateCardInfo>) : FlowResponseEvent()
    data class GetActivateSwapCardFlow(val response: Result<CardFlowResponse>) : FlowResponseEvent()
    data class GetSwapCredit(val response: Result<SwapCredit>) : FlowResponseEvent()
    data class RedeemPromoCode(val response: Result<RedeemedPromoCodeResult>) : FlowResponseEvent()
    data class JoinMerchant(val response: Result<String>) : FlowResponseEvent()
    data class ClaimTransactionResponse(val response: Result<Transaction>) : FlowResponseEvent()
    /**
     * The only event carrying extra data beside its Result: the amount and des values travel
     * together with the QR lookup outcome.
     */
    data class GetUserInfoForPayment(val response: Result<QRResult>, val amount: BigDecimal, val des: String) : FlowResponseEvent()
    data class GetSwapCardInfo(val response: Result<GetInfoCardResponse>) : FlowResponseEvent()
}
