/*
 * Declares a suspending, invokable sign-up call that turns a SignUpModel into a Result holding a
 * Token.
 */
package com.valriza.pocketpay.signup.data.service

import com.valriza.pocketpay.api.parse.model.SignUpModel
import com.valriza.pocketpay.core.Result

interface ISignUpService {
    suspend operator fun invoke(signUpModel: SignUpModel): Result<Token>
}
