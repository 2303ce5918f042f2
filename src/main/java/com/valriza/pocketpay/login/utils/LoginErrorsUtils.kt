/*
 * Builds a new Error with the same code and the given message, keeping the original in a one-item
 * list.
 */
package com.valriza.pocketpay.login.utils

import com.valriza.pocketpay.core.Error

fun Error.transformToFriendlyError(friendlyError: String): Error {
    return Error(this.errorCode, friendlyError, "", listOf(this))
}
