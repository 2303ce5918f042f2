/*
 * Declares the two server checks: one yields a String, one a Boolean.
 */
package com.valriza.pocketpay.authorization.service

import com.valriza.pocketpay.core.Result

interface IAuthorizationService {
    fun pAuthorize(p: String): Result<String>
    fun tAuthorize(t: String): Result<Boolean>
}
