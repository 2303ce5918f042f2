/*
 * Contract for asking the server to send the verification email again.
 */
package com.valriza.pocketpay.email.service

import com.valriza.pocketpay.core.Result

interface IResendEmail {
    fun resendEmailVerification(): Result<Boolean>
}
