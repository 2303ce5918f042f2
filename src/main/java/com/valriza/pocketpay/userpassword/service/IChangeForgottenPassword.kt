/*
 * Declares setting a forgotten password from a phone number, a new password and a token.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface IChangeForgottenPassword {
    fun changeForgottenPassword(phone: String, newP: String, token: String): Result<String>
}
