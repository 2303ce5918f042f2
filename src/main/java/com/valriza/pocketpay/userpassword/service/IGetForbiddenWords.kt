/*
 * Declares fetching the list of forbidden password words, wrapped in a Result.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface IGetForbiddenWords {
    fun getForbiddenWords(): Result<List<String>>
}
