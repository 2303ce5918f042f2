/*
 * Reads a PhoneResult parcel from an Intent, looks the phone up through IPhoneFinderService and
 * wraps the answer in a VerificationPhoneResults case.
 */
package com.valriza.pocketpay.login.usecase

import android.content.Intent

import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.facebook.AccountKitWrapper
import com.valriza.pocketpay.login.model.PhoneResult
import com.valriza.pocketpay.login.service.IPhoneFinderService
import com.valriza.pocketpay.login.usecase.VerificationPhoneResults.ErrorPhone
import com.valriza.pocketpay.login.usecase.VerificationPhoneResults.PhoneExistsResult

class VerificationPhoneUseCase(private val iPhoneFinderService: IPhoneFinderService) {


  fun execute(intent: Intent?): VerificationPhoneResults {
    // A null intent or a missing extra yields ErrorPhone with the shared companion error instead
    // of throwing.
    if (intent != null && intent.hasExtra("com.valriza.pocketpay.login.model.KEY_PHONE_RESULT")) {
      val phoneResult = intent.getParcelableExtra<PhoneResult>("com.valriza.pocketpay.login.model.KEY_PHONE_RESULT")
      val phone = AccountKitWrapper.addPrefixCode(phoneResult!!.phoneUser.value)

      // The lookup uses the raw phone value, while originalPhone and phoneTrim both carry the
      // version with the prefix added by AccountKitWrapper.
      return PhoneExistsResult(iPhoneFinderService.exists(phoneResult.phoneUser.value), originalPhone = phone, phoneTrim = phone)
    } else {
      return ErrorPhone(error)
    }
  }

  companion object {
    @JvmField
    val error : Error = Error.createInternalError("Hubo un error al obtener el teléfono intente mas tarde", "VerificationPhoneUseCase")
  }
}
