/*
 * Contract for requesting an email change, returning a title and message.
 */
package com.valriza.pocketpay.email.service

import com.valriza.pocketpay.core.Result

interface IChangeEmail {
    fun changeEmail(newEmail: String): Result<Pair<String, String>>
}
