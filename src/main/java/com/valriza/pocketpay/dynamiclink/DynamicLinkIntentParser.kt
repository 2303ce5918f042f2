/*
 * Turns incoming Android intents into DynamicLinkIntent values and persists them so the last one
 * can be restored later. parseIntent looks only at the intent's data URI. saveIntent records the
 * intent's kind in SharedPreferencesManager and then writes the payload that kind needs.
 * getLastIntent reads the kind back and rebuilds the value from that payload, so it needs
 * saveIntent to have run for the same kind first. Most restore failures become
 * EmptyOrUnknownIntent rather than an error.
 */
package com.valriza.pocketpay.dynamiclink

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.callables.SendMoneyLink
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.forgotpassword.helpers.ForgotPasswordLinkHelper
import com.valriza.pocketpay.merchants.model.MerchantLink
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager

import timber.log.Timber

/**
 * Holds no state of its own: every save and restore goes through the injected
 * SharedPreferencesManager, so parsers sharing one manager see the same last intent.
 */
class DynamicLinkIntentParser(private val sharedPreferences: SharedPreferencesManager) : IDynamicLinkIntentParser {

    override fun saveIntent(dynamicLinkIntent: DynamicLinkIntent) {
        // Stores the kind first, then the payload below. ActivateSwapCardIntent and
        // EmptyOrUnknownIntent write no payload, because getLastIntent rebuilds the former without
        // one and sends the latter to its else branch.
        sharedPreferences.saveIntent(dynamicLinkIntent)
        when (dynamicLinkIntent) {
            is DynamicLinkIntent.PromoIntent -> savePromoIntent(dynamicLinkIntent)
            is DynamicLinkIntent.ClaimIntent -> saveClaimIntent(dynamicLinkIntent)
            is DynamicLinkIntent.SendMoneyIntent -> saveMoneyIntent(dynamicLinkIntent)
            is DynamicLinkIntent.ForgotPasswordIntent -> saveForgotPasswordIntent(dynamicLinkIntent)
            is DynamicLinkIntent.ActivateSwapCardIntent -> { /* Empty */ }
            is DynamicLinkIntent.Merchant -> saveMerchantToken(dynamicLinkIntent)
            is DynamicLinkIntent.EmptyOrUnknownIntent -> {
                /* Empty */
            }
        }
    }

    // The saved intent is stored by its class name; rebuild it from the matching saved data
    override fun getLastIntent(): DynamicLinkIntent {
        return when(sharedPreferences.intent) {
            // The keys are JVM binary names such as DynamicLinkIntent$SendMoneyIntent, so renaming
            // or moving a subclass makes values saved earlier fall to the else branch.
            DynamicLinkIntent.SendMoneyIntent::class.java.name -> createMoneyLink()
            DynamicLinkIntent.ClaimIntent::class.java.name -> createClaimIntent()
            DynamicLinkIntent.PromoIntent::class.java.name -> createPromoIntent()
            DynamicLinkIntent.ActivateSwapCardIntent::class.java.name -> DynamicLinkIntent.ActivateSwapCardIntent
            DynamicLinkIntent.ForgotPasswordIntent::class.java.name -> createForgotPasswordIntent()
            DynamicLinkIntent.Merchant::class.java.name -> createMerchantLink()
            else -> { DynamicLinkIntent.EmptyOrUnknownIntent }
        }
    }

    override fun parseIntent(intent: Intent?): DynamicLinkIntent {
        if(intent == null) {
            return DynamicLinkIntent.EmptyOrUnknownIntent
        }
        val data = intent.data
        // Forgot-password is tested before merchant, so a URI that both helpers accept becomes
        // ForgotPasswordIntent. This method never returns promo, claim, send-money or
        // activate-card intents.
        return when {
            // The !! relies on isForgotPasswordLink accepting only non-null data, since
            // intent.data may be null.
            ForgotPasswordLinkHelper.isForgotPasswordLink(data) -> createForgotPasswordIntent(data!!)
            MerchantLink.isMerchantLink(data) -> {
                val merchantLink = MerchantLink.getMerchantLinkFromUri(data)
                // A URI that passes isMerchantLink but cannot be turned into a MerchantLink still
                // ends as EmptyOrUnknownIntent.
                if (merchantLink != null) {
                    DynamicLinkIntent.Merchant(merchantLink)
                } else {
                    DynamicLinkIntent.EmptyOrUnknownIntent
                }
            }
            else ->  DynamicLinkIntent.EmptyOrUnknownIntent
        }
    }

    private fun createPromoIntent(): DynamicLinkIntent {
        val promo = sharedPreferences.getPromo()!!
        // An empty saved promo, for example after savePromo(""), counts as no intent.
        return if (promo.isEmpty()) {
            DynamicLinkIntent.EmptyOrUnknownIntent
        } else {
            DynamicLinkIntent.PromoIntent(promo)
        }
    }

    private fun createForgotPasswordIntent(): DynamicLinkIntent {

        val token = sharedPreferences.getForgotPasswordToken()
        // Empty tokens are rejected too, so a ForgotPasswordIntent("") built by the Uri overload
        // below and then saved comes back as EmptyOrUnknownIntent.
        return if (token == null || token.isEmpty()) {
            DynamicLinkIntent.EmptyOrUnknownIntent
        } else {
            DynamicLinkIntent.ForgotPasswordIntent(token)
        }
    }

    private fun createForgotPasswordIntent(uri: Uri): DynamicLinkIntent {
        val token = ForgotPasswordLinkHelper.getToken(uri)
        return if (token != null) {
            DynamicLinkIntent.ForgotPasswordIntent(token)
        } else {
            DynamicLinkIntent.EmptyOrUnknownIntent
        }
    }

    private fun createClaimIntent(): DynamicLinkIntent {
        // Any exception while reading the claim is swallowed. An empty claim string is not checked
        // and yields a ClaimIntent with an empty id.
        return try {
            DynamicLinkIntent.ClaimIntent(sharedPreferences.claim)
        } catch (e: Exception) {
            DynamicLinkIntent.EmptyOrUnknownIntent
        }
    }

    private fun createMoneyLink(): DynamicLinkIntent {
        return try {
            val uri = Uri.parse(sharedPreferences.moneyUri)
            // Wraps the saved URI in a throwaway Intent because the SendMoneyLink validator and
            // factory both take an Intent. A link that was saved but fails validation now is
            // restored as EmptyOrUnknownIntent.
            val intent = Intent()
            intent.data = uri
            when {
                SendMoneyLink.CREATOR.hasValidIntentMoneyLink(intent) -> {
                    DynamicLinkIntent.SendMoneyIntent(SendMoneyLink.CREATOR.getSendMoneyLink(intent))
                }
                else -> DynamicLinkIntent.EmptyOrUnknownIntent
            }
        } catch (e: Exception) {
            DynamicLinkIntent.EmptyOrUnknownIntent
        }
    }

    private fun createMerchantLink(): DynamicLinkIntent {
        return try {
            val merchantLink = sharedPreferences.getMerchantLink()
            if (merchantLink != null) {
                DynamicLinkIntent.Merchant(merchantLink)
            } else {
                DynamicLinkIntent.EmptyOrUnknownIntent
            }
        } catch (e: Exception) {
            // The message comes from a string resource read through the application instance; if
            // that instance is null, the error is logged without a message.
            Timber.e(e, PocketPayApplication.instance?.getString(R.string.create_merchant_link_error))
            DynamicLinkIntent.EmptyOrUnknownIntent
        }
    }

    private fun saveMoneyIntent(dynamicLinkIntent: DynamicLinkIntent.SendMoneyIntent) {
        // Only the URI string is kept, and createMoneyLink rebuilds and revalidates the
        // SendMoneyLink from it on restore.
        sharedPreferences.saveMoneyUri(dynamicLinkIntent.sendMoneyLink.uri.toString())
    }

    private fun saveClaimIntent(dynamicLinkIntent: DynamicLinkIntent.ClaimIntent) {
        sharedPreferences.saveClaimId(dynamicLinkIntent.claimId)
    }

    private fun savePromoIntent(dynamicLinkIntent: DynamicLinkIntent.PromoIntent) {
        sharedPreferences.savePromo(dynamicLinkIntent.promo)
    }

    private fun saveForgotPasswordIntent(dynamicLinkIntent: DynamicLinkIntent.ForgotPasswordIntent) {
        sharedPreferences.saveForgotPasswordToken(dynamicLinkIntent.token)
    }

    private fun saveMerchantToken(dynamicLinkIntent: DynamicLinkIntent.Merchant) {
        // Logs an analytics event before persisting. The bundle's merchant value is a fixed
        // literal, not read from merchantLink.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LinkMerchant, Bundle().apply {
            putString("merchant", "berlin")
        })
        sharedPreferences.saveMerchantLink(dynamicLinkIntent.merchantLink)
    }

    private fun parsePromo(intent: Intent): DynamicLinkIntent {
        val uri = intent.data ?: return DynamicLinkIntent.EmptyOrUnknownIntent
        val promo = uri.getQueryParameter(DL_PARAM_NAME)
        // Host and path must match exactly, so a path of /promoCode/ is rejected. When both match,
        // a missing code parameter makes the !! throw.
        return if (uri.host == DL_PROMO_CODE_HOST && uri.path == DL_PROMO_CODE_PATH) {
            DynamicLinkIntent.PromoIntent(promo!!)
        } else {
            DynamicLinkIntent.EmptyOrUnknownIntent
        }
    }

    private fun parseClaim(intent: Intent): DynamicLinkIntent {
        val claimId: String? = intent
            .getStringExtra("com.valriza.pocketpay.activity.MainActivity.KEY_CLAIM_ID")
        return if (claimId == null) {
            DynamicLinkIntent.EmptyOrUnknownIntent
        } else {
            DynamicLinkIntent.ClaimIntent(claimId)
        }
    }

    private fun parseSendMoney(intent: Intent): DynamicLinkIntent {
        val extras = intent.extras
        // A bundle that lacks the key returns early. With no bundle at all, getParcelableExtra
        // returns null, which gives the same result.
        if (extras != null) {
            if (!extras.containsKey("com.valriza.pocketpay.activity.MainActivity.KEY_SEND_MONEY")) {
                return DynamicLinkIntent.EmptyOrUnknownIntent
            }
        }
        val sendMoneyLink = intent.getParcelableExtra<SendMoneyLink>("com.valriza.pocketpay.activity.MainActivity.KEY_SEND_MONEY")
        return if (sendMoneyLink == null) {
            DynamicLinkIntent.EmptyOrUnknownIntent
        } else {
            DynamicLinkIntent.SendMoneyIntent(sendMoneyLink)
        }
    }

    private fun parseForgotPassword(intent: Intent): DynamicLinkIntent {
        val extras = intent.extras
        // Same early-return pattern as parseSendMoney, keyed by FORGOT_PASSWORD_TOKEN.
        if (extras != null) {
            if (!extras.containsKey(FORGOT_PASSWORD_TOKEN)) {
                return DynamicLinkIntent.EmptyOrUnknownIntent
            }
        }

        val token: String? = intent.getStringExtra(FORGOT_PASSWORD_TOKEN)

        return if (token != null) {
            DynamicLinkIntent.ForgotPasswordIntent(token)
        } else {
            DynamicLinkIntent.EmptyOrUnknownIntent
        }
    }

    companion object {
        /**
         * Query parameter from which parsePromo reads the promo code.
         */
        const val DL_PARAM_NAME = "code"
        const val DL_PROMO_CODE_HOST = "swapme.mx"
        const val DL_PROMO_CODE_PATH = "/promoCode"
        const val FORGOT_PASSWORD_TOKEN = "token"
        const val SHARED_FORGOT_PASSWORD_TOKEN = "DYNAMIC_LINK_INTENT.SHARED_FORGOT_PASSWORD_KEY"
    }
}
