/*
 * Converts between OpenWebData and a link Uri whose query carries "url" and "title" parameters.
 * getUriFromData builds the link and getDataFromUri reads it back, so both must share the same
 * keys.
 */
package com.valriza.pocketpay.webview.navigation

import android.net.Uri
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.webview.model.OpenWebData

class OpenViewUriHandler {

    companion object {
        private const val PARAM_URL = "url"
        private const val PARAM_TITLE = "title"

        @JvmStatic
        fun getDataFromUri(uri: Uri): OpenWebData {
            return OpenWebData(
                title = uri.getQueryParameter(PARAM_TITLE),
                url = uri.getQueryParameter(PARAM_URL)
            )
        }

        @JvmStatic
        fun getUriFromData(data: OpenWebData): Uri {
            // Values are encoded so getQueryParameter can read them back intact
            var queryParams = "?${PARAM_URL}=${Uri.encode(data.url)}"
            queryParams += "&${PARAM_TITLE}=${Uri.encode(data.title)}"
            val appendedUri = Uri.withAppendedPath(Features.OPEN_WEB.startUri, queryParams)
            // withAppendedPath stores the text as an encoded path segment, so the string is parsed
            // again to let the part after "?" become the query.
            return Uri.parse(appendedUri.toString())
        }
    }
}
