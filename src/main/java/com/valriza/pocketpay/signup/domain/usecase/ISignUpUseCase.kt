/*
 * Contract for the sign-up step: takes a SignUpModel and gives back a Result<Boolean> from a
 * suspending call.
 */
package com.valriza.pocketpay.signup.domain.usecase

import com.valriza.pocketpay.api.parse.model.SignUpModel
import com.valriza.pocketpay.core.Result

interface ISignUpUseCase {
    suspend operator fun invoke(signUpModel: SignUpModel): Result<Boolean>
}
