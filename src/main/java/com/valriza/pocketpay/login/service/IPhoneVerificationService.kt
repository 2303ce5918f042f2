/*
 * Contract for phone verification: sendSMS requests a code and yields an Int, and verifySMSCode
 * checks an entered code for the same phone.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.PhoneUser
import com.valriza.pocketpay.login.model.SMSCode

interface IPhoneVerificationService {
    fun sendSMS(phoneUser: PhoneUser, isResend: Boolean): Result<Int>

    fun verifySMSCode(code: SMSCode, phoneUser: PhoneUser): Result<Boolean>
}
