package com.valriza.pocketpay.core

import com.parse.ParseException
import com.valriza.pocketpay.utils.toplevel.createErrorFromParse

class ErrorCreator {
    companion object {
        /**
         * When you call a function to parse data and we don't know what type of error was thrown
         * this method helps to parse data and create a correct Error
         *
         * @param [exception] The exception that was thrown
         */
        @JvmStatic
        fun createFromException(exception: Exception, defaultMessage: String, target: String = ""): Error {
            // A ParseException keeps its backend code through createErrorFromParse; any other
            // exception becomes an internal error, using defaultMessage only when its message is
            // null.
            return if (exception is ParseException) {
                createErrorFromParse(exception, defaultMessage, target)
            } else {
                Error.createInternalError(
                        exception.message ?: defaultMessage, target, exception
                )
            }
        }
    }
}
