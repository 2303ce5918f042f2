/*
 * The destinations a dynamic link can resolve to, each carrying the data needed to act on it. The
 * two objects carry no data, and EmptyOrUnknownIntent is the fallback whenever nothing matches or
 * a restore fails.
 */
package com.valriza.pocketpay.dynamiclink

import com.valriza.pocketpay.api.parse.callables.SendMoneyLink
import com.valriza.pocketpay.merchants.model.MerchantLink

sealed class DynamicLinkIntent {
    class PromoIntent(val promo: String) : DynamicLinkIntent()
    class ClaimIntent(val claimId: String) : DynamicLinkIntent()
    class SendMoneyIntent(val sendMoneyLink: SendMoneyLink) : DynamicLinkIntent()
    class ForgotPasswordIntent(val token: String) : DynamicLinkIntent()
    class Merchant(val merchantLink: MerchantLink) : DynamicLinkIntent()
    object ActivateSwapCardIntent : DynamicLinkIntent()
    object EmptyOrUnknownIntent : DynamicLinkIntent()
}
