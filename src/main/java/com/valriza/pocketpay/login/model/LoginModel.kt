package com.valriza.pocketpay.login.model

/**
 * At least one of [email] and [phone] arguments must be non null
 */
data class LoginModel(
    val email: String?,
    val phone: String?,
    val facebookId: String? = null,
    val facebookData: String? = null,
    val pin: String,
    val loginDeviceSession: LoginDeviceSession,
    val pass: String
) {
    init {
        // Either value alone passes; only null is rejected, so empty strings still get through.
        if (email == null && phone == null) {
            throw IllegalArgumentException("email or phone must be provided")
        }
    }
}
