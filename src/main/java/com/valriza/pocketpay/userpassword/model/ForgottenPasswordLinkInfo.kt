/*
 * Holds the title, message and optional email for the forgotten-password link, built by fromMap
 * from a string map.
 */
package com.valriza.pocketpay.userpassword.model

data class ForgottenPasswordLinkInfo(
    val title: String,
    val message: String,
    val email: String?
) {
    companion object {
        private val MESSAGE_KEY = "message"
        private val EMAIL_KEY = "email"
        private val TITLE_KEY = "title"

        /**
         * A missing title or message becomes the text "null" through toString on a null value,
         * while a missing email stays null.
         */
        fun fromMap(map: Map<String, String>): ForgottenPasswordLinkInfo {
            return ForgottenPasswordLinkInfo(
                map[TITLE_KEY].toString(),
                map[MESSAGE_KEY].toString(),
                map[EMAIL_KEY]?.toString()
            )
        }
    }
}
