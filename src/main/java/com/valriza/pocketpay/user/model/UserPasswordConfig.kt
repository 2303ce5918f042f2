/*
 * Mutable, serializable holder of four password-state flags, all false by default.
 */
package com.valriza.pocketpay.user.model

import java.io.Serializable

data class UserPasswordConfig(
    var hasPassword: Boolean = false,          /* The user has password configured */
    var preventExpiredPassword: Boolean = false,
    var passwordExpired: Boolean = false,
    var shouldResetPassword: Boolean = false
) : Serializable
