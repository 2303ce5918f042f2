/*
 * Contract for requesting an account statement by token and month numbers.
 */
package com.valriza.pocketpay.accountstatement.service

import com.valriza.pocketpay.core.Result

interface IRequestAccountStatement {
    fun requestAccountStatement(token: String, listOfMonths: List<Int>): Result<String>
}
