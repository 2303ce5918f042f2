/*
 * Declares requesting a generated password for a phone number, with the outcome returned as text.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface IGeneratePassword {
    fun generatePassword(phone: String): Result<String>
}
