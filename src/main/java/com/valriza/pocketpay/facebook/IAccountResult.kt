/*
 * Callback contract for account lookups, reporting either an exception or a ResultAccount.
 */
package com.valriza.pocketpay.facebook

interface IAccountResult {
    fun onErrorAccountKit(exception: Exception)
    fun onFetchAccountResult(result: ResultAccount)
}
