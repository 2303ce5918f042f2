/*
 * Outcome of phone verification: either the lookup Result plus two phone strings, or a plain
 * Error.
 */
package com.valriza.pocketpay.login.usecase

import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.PhoneInfo

sealed class VerificationPhoneResults {
  data class PhoneExistsResult(val phoneResult: Result<PhoneInfo>,
                               val originalPhone:String,
                               val phoneTrim:String
                 ) : VerificationPhoneResults()

  data class ErrorPhone(val error: Error): VerificationPhoneResults()
}
