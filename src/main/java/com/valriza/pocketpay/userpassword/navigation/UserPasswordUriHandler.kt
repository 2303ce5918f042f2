/*
 * Builds and reads password-screen URIs that carry a single action string as a query parameter.
 */
package com.valriza.pocketpay.userpassword.navigation

import android.net.Uri
import com.valriza.pocketpay.dashboard.model.Features

class UserPasswordUriHandler {
    
    companion object {
        private const val PARAM_ACTION = "UserPasswordUriHandler.ACTION"

        @JvmStatic
        fun getDataFromUri(uri: Uri): String? {
            return uri.getQueryParameter(PARAM_ACTION)
        }

        @JvmStatic
        fun getUriFromData(action: String): Uri {
            val query = "?$PARAM_ACTION=$action"

            // Reparsing the appended URI's string form lets the ?name=value part be read as a
            // query, which getDataFromUri then finds.
            return Uri.parse(Uri.withAppendedPath(Features.PASSWORD_SCREEN.startUri, query).toString())
        }
    }
}
