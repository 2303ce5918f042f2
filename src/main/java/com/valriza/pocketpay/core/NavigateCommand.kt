package com.valriza.pocketpay.core

import android.net.Uri

/**
 * It is used to define the path for a screen in the app and the query.
 * Its get the deep link
 *
 * @param [uri] Uri of form: "swap://host/path?query_params"
 */
class NavigateCommand(val uri: Uri) {
    companion object {
        /**
         * Scheme to be used for swap links
         */
        const val SCHEME = "swap"

        /**
         * Create Uri to be send to app to navigate.
         * @param authority The host of the path
         * @param paths Set of paths to append in the Uri
         * @see Uri
         */
        @JvmStatic
        fun createLink(authority: String, paths: Set<String> = setOf(), map: Map<String, String> = mapOf()): Uri {
            return Uri.Builder().apply {
                scheme(SCHEME)
                authority(authority)
                paths.forEach {
                    appendPath(it)
                }
                map.entries.forEach {
                    appendQueryParameter(it.key, it.value)
                }
            }.build()
        }
    }
}
