/*
 * Recognises forgotten-password deep links and extracts their token; getToken relies on
 * isForgotPasswordLink for every check.
 */
package com.valriza.pocketpay.forgotpassword.helpers

import android.net.Uri

object ForgotPasswordLinkHelper {
    private const val SWAP_SCHEME = "swap.mx"
    private const val SWAPME_SCHEME = "swapme.mx"
    private const val MERCHANT_HOST = "password"
    private const val KEY_FORGOT_PASSWORD_TOKEN = "token"

    fun isForgotPasswordLink(uri: Uri?):Boolean{
        uri?.let { data ->
            if (data.host != SWAP_SCHEME && data.host != SWAPME_SCHEME ) return false

            // All slashes are removed, so both "/password" and "/password/" match; a null path
            // fails the next check.
            val host = data.path?.replace("/", "")

            if (host != MERCHANT_HOST) return false
            if (!data.queryParameterNames.contains(KEY_FORGOT_PASSWORD_TOKEN)) return false

        } ?: return false

        return true
    }

    /**
     * Returns null for non-matching links; for a matching link whose token parameter is empty, the
     * result is an empty string.
     */
    fun getToken(uri: Uri?):String? = if (isForgotPasswordLink(uri)) uri?.getQueryParameter(KEY_FORGOT_PASSWORD_TOKEN) else null
}
