/*
 * Declares login from a LoginModel, yielding a User Result; LoginUseCase tags its caught failures
 * with ERROR_LOGIN_CODE.
 */
package com.valriza.pocketpay.login.usecase

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.LoginModel

interface ILoginUseCase {

  fun login(loginModel: LoginModel): Result<User>

  companion object {
    const val ERROR_LOGIN_CODE = "ERROR_LOGIN_CODE"
  }
}
