/*
 * Contract for exchanging login data for a user token and reading the installation id.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.LoginModel

interface ILoginService {
    fun getToken(loginModel: LoginModel): Result<UserToken>
    fun getInstallationId(): String?
}
