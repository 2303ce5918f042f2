/*
 * Declares creating a password from one string, with the outcome returned as a string Result.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface ICreatePassword {
    fun createPassword(password: String): Result<String>
}
