/*
 * Declares validating a forgotten-password token for a phone number, with the outcome returned as
 * a string Result.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface IValidateForgottenPasswordLink {
    fun validateToken(phone: String, token: String): Result<String>
}
