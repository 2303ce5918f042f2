/*
 * Single callback through which an implementer receives an Error.
 */
package com.valriza.pocketpay.utils.interfaces

import com.valriza.pocketpay.core.Error

interface IError {

    fun onShowErrorMessage(error: Error)
}
