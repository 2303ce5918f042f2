/*
 * Wraps a Parse SDK exception in the app's Error with a fixed code.
 */
package com.valriza.pocketpay.utils.toplevel

import com.parse.ParseException
import com.valriza.pocketpay.core.Error

/**
 * The default message is used only when the exception's message is null, and target is empty
 * unless one is given.
 */
fun createErrorFromParse(parseException: ParseException, defaultErrorMessage: String, target: String = "") =
    Error(
        "PARSE_ERROR",
        parseException.message ?: defaultErrorMessage,
        target,
        exception = parseException
    )
