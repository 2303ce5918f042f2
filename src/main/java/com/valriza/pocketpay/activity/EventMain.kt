/*
 * Defines a closed set of event types, each carrying only the inputs for one action, so a when
 * expression over EventMain can cover every case without an else branch.
 */
package com.valriza.pocketpay.activity

import android.content.Context

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.dynamiclink.DynamicLinkIntent
import com.valriza.pocketpay.merchants.model.MerchantLink

import java.math.BigDecimal

sealed class EventMain {
    data class GetValidateCardFlow(
        val cardId: String,
        val cardNumber: String,
        val comesFromAddCard: Boolean
    ) : EventMain()

    /**
     * Events with no inputs are singleton objects, so every use shares one instance and compares
     * equal.
     */
    object GetActivateCardFlow : EventMain()

    object GetSwapCredit : EventMain()
    object GetSwapCardInfo : EventMain()
    object AskForAmountForCashOut : EventMain()

    data class AskForUserForPayment(
        val identifier: String,
        val amount: BigDecimal,
        val des: String
    ) : EventMain()

    data class SendMoney(
        val idUser: String,
        val amount: BigDecimal,
        val des: String
    ) : EventMain()


    data class ClaimTransaction(val id: String) : EventMain()

    data class ProcessQRResult(val qrString: String) : EventMain()
    data class RedeemPromoCode(val code: String) : EventMain()
    data class ExecuteClaimTransactionService(val chargeId: String) : EventMain()
    data class CheckForClipboardData(val context: Context) : EventMain()
    data class JoinMerchant(val merchantLink: MerchantLink) : EventMain()
    /**
     * Unlike its data class siblings, UserEvent is a plain class, so two instances with equal
     * fields are not equal and get no generated copy or toString.
     */
    class UserEvent(
        val user: User,
        val lastScreen: String,
        val dynamicLinkIntent: DynamicLinkIntent,
        val context: Context
    ) : EventMain()
}
