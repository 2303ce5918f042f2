/*
 * Builds the Graph API URL for a user's 100×100 profile picture from their ID, and recognizes URIs
 * that point at that same Graph host.
 */
package com.valriza.pocketpay.utils

import android.net.Uri

class FacebookUtils {

    companion object {
        @JvmStatic
        fun getFacebookImageUri(userID: String): String {
            return "https://graph.facebook.com/$userID/picture?height=100&width=100"
        }

        @JvmStatic
        fun isFacebookUri(uri: Uri): Boolean = uri.toString().startsWith("https://graph.facebook.com")
    }

}
