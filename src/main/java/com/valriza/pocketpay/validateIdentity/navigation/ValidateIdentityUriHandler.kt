/*
 * Converts the isForRequestSwapCard flag to and from a deep-link Uri built on the
 * identity-validation feature's start Uri, e.g. true becomes the query
 * "?isForRequestSwapCard=true".
 */
package com.valriza.pocketpay.validateIdentity.navigation

import android.net.Uri

import com.valriza.pocketpay.dashboard.model.Features

class ValidateIdentityUriHandler {
    companion object {

        private const val PARAM_IS_FOR_REQUEST_SWAP_CARD = "isForRequestSwapCard"

        /**
         * A missing parameter yields false; otherwise "false" or "0" read as false and any other
         * value as true.
         */
        fun getDataFromUri(uri: Uri): Boolean =
            if (uri.queryParameterNames.contains(PARAM_IS_FOR_REQUEST_SWAP_CARD)) {
                uri.getBooleanQueryParameter(PARAM_IS_FOR_REQUEST_SWAP_CARD, false)
            } else false

        fun getUriFromData(isForRequestSwapCard: Boolean): Uri {
            val query = "?$PARAM_IS_FOR_REQUEST_SWAP_CARD=$isForRequestSwapCard"
            return Uri.parse(Uri.withAppendedPath(Features.VALIDATE_IDENTITY.startUri, query).toString())
        }
    }
}
