/*
 * Checks whether an intent or URI is one of the app's deep links and maps it to a Features value.
 * isValidIntent and isValidUri accept only the swap.mx scheme, compared case-insensitively.
 * getFeatureFromUri first looks for two hosts that have a fixed mapping. It then scans Features in
 * declaration order and returns the first feature whose startUri host matches. For swap.mx or
 * swapme.mx it compares the host; for any other scheme it compares the URI path.
 */
package com.valriza.pocketpay.core.navigation

import android.content.Intent
import android.net.Uri
import com.valriza.pocketpay.dashboard.model.Features

class DeepLinkHandler {

    /**
     * These host names are compared with Uri.host, or with the cleaned-up path, in
     * getFeatureFromUri.
     */
    companion object {
        const val SCHEME_DIVISOR = "://"
        const val SWAP_SCHEME = "swap.mx"
        const val SWAPME_SCHEME = "swapme.mx"
        const val HOST_MERCHANT_LINK = "linkMerchant"
        const val HOST_SEND_MONEY = "sendMoney"
        const val HOST_SHOW_QR = "showQR"
        const val HOST_PAY_WITH_QR = "payWithQR"
        const val HOST_SWAP_KEY_INSTALLATION = "swapKeyInstallation"
        const val HOST_ACTIVATE_SWAP_CARD = "activateSwapCard"
        const val HOST_VALIDATE_ACCOUNT = "validateAccount"
        const val HOST_VALIDATE_CARD = "validateCard"
        const val HOST_FAQS = "faqs"
        const val HOST_RISK = "risk"
        const val HOST_COST = "cost"
        const val HOST_BOARD_OF_DIRECTORS = "boardOfDirectors"
        const val HOST_TERMS_AND_CONDITIONS = "termsAndCondictions"
        const val HOST_REGULATION = "regulation"
        const val HOST_PRIVACY_POLICIES = "privacyPolicies"
        const val HOST_REGULATION_SECURITY = "regulationSecurity"
        const val HOST_SCAN_QR = "scanQR"
        const val HOST_PAY_CONTACT = "payToContact"
        const val HOST_CLAIM_TRANSACTION = "claimTransaction"
        const val HOST_PAY_TO_CARD_CLABE = "payToAccount"
        const val HOST_MANDATORY_CURP = "mandatoryCurp"
        const val HOST_PASSWORD_SCREEN = "passwordScreen"
        const val HOST_SECURITY_SECTION = "security"
        const val HOST_BENEFICIARIES = "beneficiaries"
        const val HOST_CHAT_LIST = "chatList"
        const val HOST_GO_TO_CARD_SECTION = "goToCardSection"
        const val HOST_SWAP_CARD_SECTION = "swapCardSection"
        const val HOST_SHOW_CHAT = "showChat"
        const val HOST_SHARE_SWAP = "shareMyCode"
        const val HOST_EDIT_PROFILE = "editProfile"
        const val HOST_CHANGE_EMAIL = "changeEmail"
        const val HOST_CHANGE_PIN = "changePin"
        const val HOST_ADD_PROMO_CODE = "promoCode"
        const val HOST_SWAP_CREDIT = "swapCredit"
        const val HOST_HELP = "help"
        const val HOST_UNHANDLER = "Unhandler"
        const val HOST_OPEN_WEB = "openWeb"
        const val HOST_CREATE_EDIT_RECEIVER = "receiver"
        const val HOST_TRACKING_LEAD = "trackingLeadDownloadEvent"
        const val HOST_ADD_CARD = "addCard"
        const val HOST_ADD_CLABE = "addClabe"
        const val HOST_CASH_IN = "cashIn"
        const val HOST_SHOW_ENTER_PROMO_CODE = "showEnterPromoCode"
        const val HOST_MANAGE_BALANCE = "manageBalance"
        const val HOST_LIST_CARDS = "listCard"
        const val HOST_ACCOUNT_STATEMENT = "accountStatement"
        const val HOST_OPEN_PROFILE = "openProfile"
        const val HOST_BEF = "bef"
        const val HOST_UNE = "une"

        @JvmStatic
        fun isValidIntent(intent: Intent?): Boolean {
            // A null intent, or an intent with no data URI, is not a deep link.
            if (intent == null) return false
            if (intent.data == null) return false

            val scheme = intent.data?.scheme ?: return false
            // Kotlin's lowercase() uses the invariant locale, so "Swap.MX" is accepted the same
            // way on every device locale.
            return scheme.lowercase() == SWAP_SCHEME
        }

        @JvmStatic
        fun isValidUri(uri: Uri): Boolean {
            val scheme = uri.scheme ?: return false
            return scheme.lowercase() == SWAP_SCHEME
        }

        @JvmStatic
        fun getFeatureFromUri(uri: Uri): Features {
            // These two hosts are checked before the loop, so they map to their feature whatever
            // the scheme is.
            when (uri.host) {
                HOST_SEND_MONEY -> return Features.SEND_MONEY
                HOST_CLAIM_TRANSACTION -> return Features.CLAIM_TRANSACTION
            }
            // The first feature in Features.values() order with a matching host wins, so any later
            // feature with the same host is never returned.
            Features.values().forEach { feature ->
                if (uri.scheme == SWAP_SCHEME || uri.scheme == SWAPME_SCHEME) {
                    if (uri.host == feature.startUri.host) return feature
                } else {
                    val path = uri.path
                    if (!path.isNullOrBlank()) {
                        // All slashes are removed. For example, the path "/payWithQR" becomes
                        // "payWithQR", and "/a/b" becomes "ab".
                        val pathWithoutQueries = path.split("?")[0].replace("/", "")
                        if (pathWithoutQueries == feature.startUri.host) {
                            return feature
                        }
                    }
                }
            }

            // Returned for a blank path, an unknown host, or a URI that matches nothing above.
            return Features.UNHANDLED
        }
    }
}
