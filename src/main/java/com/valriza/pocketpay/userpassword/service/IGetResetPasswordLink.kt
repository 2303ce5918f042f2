/*
 * Declares fetching the forgotten-password link details for a phone number, returned as
 * ForgottenPasswordLinkInfo inside a Result.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo

interface IGetResetPasswordLink {
    fun getResetPasswordLink(phone: String): Result<ForgottenPasswordLinkInfo>
}
