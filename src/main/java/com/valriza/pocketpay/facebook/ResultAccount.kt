/*
 * Sealed base type for account results passed to IAccountResult.onFetchAccountResult.
 */
package com.valriza.pocketpay.facebook

sealed class ResultAccount
