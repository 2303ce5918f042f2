/*
 * Shows the Google phone number hint picker from a fragment, with a cancel button, and reads the
 * picked number back from the activity result through EnterPhoneUtils.
 */
package com.valriza.pocketpay.login.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.valriza.pocketpay.core.ActivityResult
import com.valriza.pocketpay.login.utils.EnterPhoneUtils
import timber.log.Timber

class PickerPhoneDialogHinter : IPickerPhoneDialogHinter {
  override fun getPhone(activityResult: ActivityResult): String {
    // Throws if the result carries no intent, so check hasValidPhoneIntent first.
    return EnterPhoneUtils.getPhone(activityResult.intent!!)
  }

  override fun hasValidPhoneIntent(activityResult: ActivityResult): Boolean {
    return EnterPhoneUtils.hasPhoneIntent(activityResult)
  }

  override fun showDialog(context: Fragment) {
    try {
      val hintRequest = HintRequest.Builder()
          .setHintPickerConfig(
              CredentialPickerConfig.Builder()
                  .setShowCancelButton(true)
                  .build()
          )
          .setPhoneNumberIdentifierSupported(true)
          .build()

      val mCredentialsClient: GoogleApiClient = GoogleApiClient.Builder(context.requireContext())
          .addApi(Auth.CREDENTIALS_API)
          .build()

      val intent = Auth.CredentialsApi.getHintPickerIntent(
          mCredentialsClient, hintRequest
      )
      // The picker's result comes back to this fragment's activity result handling under request
      // code 12. No fill-in intent or flags are passed.
      context.startIntentSenderForResult(
          intent.intentSender,
          12, null, 0, 0, 0, Bundle.EMPTY
      )
    } catch (e: Exception) {
      // Any failure while building or launching the picker is only logged. In that case no picker
      // appears and the caller is not told.
      Timber.e(e)
    }

  }
}
