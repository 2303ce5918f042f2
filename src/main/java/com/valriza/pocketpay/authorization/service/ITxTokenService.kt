/*
 * Declares fetching the transactional id and token, each as a String Result.
 */
package com.valriza.pocketpay.authorization.service

import com.valriza.pocketpay.core.Result

interface ITxTokenService {
    fun getTransactionalId(): Result<String>
    fun getTransactionalToken(): Result<String>
}
