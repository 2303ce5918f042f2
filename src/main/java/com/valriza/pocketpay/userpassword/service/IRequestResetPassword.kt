/*
 * Declares asking for a password reset for a phone number, with the outcome returned as a string
 * Result.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface IRequestResetPassword {
    fun requestResetPassword(phone: String): Result<String>
}
