/*
 * Declares a forgot-PIN operation taking a phone string and answering Result<Boolean>.
 */
package com.valriza.pocketpay.login.usecase

import com.valriza.pocketpay.core.Result

interface IForgotPinUseCase {

  fun execute(phoneUser: String) : Result<Boolean>

}
