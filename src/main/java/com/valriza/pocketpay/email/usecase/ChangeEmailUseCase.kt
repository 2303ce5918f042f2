/*
 * Checks the new address against Android's email pattern before passing it to the change-email
 * service.
 */
package com.valriza.pocketpay.email.usecase

import android.util.Patterns
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.email.service.IChangeEmail

class ChangeEmailUseCase(private val service: IChangeEmail) {
    fun execute(newEmail: String): Result<Pair<String, String>> {
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()
        return if(isEmailValid){
            service.changeEmail(newEmail)
        } else {
            // Invalid input never reaches the service. The result carries no value, only an
            // internal error.
            Result(null, Error.createInternalError("El email no es válido", "ChangeEmailUseCase"))
        }
    }
}
