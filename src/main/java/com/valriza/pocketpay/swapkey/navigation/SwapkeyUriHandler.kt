/*
 * Converts between a swap key deep link and its "action" query value. getUriFromData appends
 * "?action=<value>" to Features.SWAP_KEY.startUri, and getDataFromUri reads that parameter back,
 * giving null when it is absent.
 */
package com.valriza.pocketpay.swapkey.navigation

import android.net.Uri
import com.valriza.pocketpay.dashboard.model.Features
import kotlin.jvm.JvmStatic

class SwapkeyUriHandler {

    companion object {
        const val PARAM_SWAPKEY_ACTION = "action"

        @JvmStatic
        fun getDataFromUri(uri: Uri): String? {
            return uri.getQueryParameter(PARAM_SWAPKEY_ACTION)?.let {
                return it
            } ?: run {
                return null
            }
        }

        @JvmStatic
        fun getUriFromData(action: String): Uri {
            val paramAction = "?$PARAM_SWAPKEY_ACTION=$action"
            // Reparsing the string lets the appended "?" act as the query separator.
            val swapkeyUriString =
                Uri.withAppendedPath(Features.SWAP_KEY.startUri, paramAction).toString()
            return Uri.parse(swapkeyUriString)
        }
    }

}
