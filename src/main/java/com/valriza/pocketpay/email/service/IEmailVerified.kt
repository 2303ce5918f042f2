/*
 * Contract for asking whether the user's email is already verified.
 */
package com.valriza.pocketpay.email.service

import com.valriza.pocketpay.core.Result

interface IEmailVerified {
    fun isEmailVerified(): Result<Boolean>
}
