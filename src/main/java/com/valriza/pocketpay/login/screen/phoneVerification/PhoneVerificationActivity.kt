/*
 * Runs phone verification by swapping EnterPhoneFragment and SMSConfirmationFragment in
 * R.id.container, forwarding their callbacks to the view model as intents, and reacting to the
 * actions it emits. Flow: a valid number sends SendSMSPhone, then Loading shows the loader. A
 * successful ResultSendSMS opens the SMS screen sized to the returned code length. onEnterSMS
 * sends VerifySMS. A successful ResultVerifySMS returns a PhoneResult with RESULT_OK and finishes.
 * Failures show an error and keep the current screen. The SMS fragment is found by the
 * "SMSConfirmationFragment" tag.
 */
package com.valriza.pocketpay.login.screen.phoneVerification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.LoaderActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.PhoneResult
import com.valriza.pocketpay.login.model.PhoneUser
import com.valriza.pocketpay.login.model.SMSCode
import com.valriza.pocketpay.login.viewmodel.PhoneVerificationViewModel
import com.valriza.pocketpay.utils.OnDismissListener
import org.koin.android.ext.android.inject

class PhoneVerificationActivity : LoaderActivity(), EnterPhoneListener,
    SMSConfirmationListener, OnDismissListener {
    private val phoneVerificationViewModel by inject<PhoneVerificationViewModel>()

    companion object {
        const val REQUEST_CODE = 12
        @JvmStatic
        fun startActivityForResult(activity: FragmentActivity) {
            val intent = Intent(activity, PhoneVerificationActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onValidEnterPhone(phoneUser: PhoneUser) {
        phoneVerificationViewModel.process(
            PhoneVerificationViewModel.Intent.SendSMSPhone(
                phoneUser = phoneUser
            )
        )
    }

    override fun onResendNumber(phoneUser: PhoneUser) {
        phoneVerificationViewModel.process(
            PhoneVerificationViewModel.Intent.ResendSMSPhone(
                phoneUser = phoneUser
            )
        )
    }

    override fun onChangeNumber() {
        // Builds a new EnterPhoneFragment, so the picker dialog opens again.
        showEnterPhone()
    }

    override fun onEnterSMS(phoneUser: PhoneUser, smsCode: SMSCode) {
        phoneVerificationViewModel.process(
            PhoneVerificationViewModel.Intent.VerifySMS(
                phoneUser = phoneUser,
                smsCode = smsCode
            )
        )
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.RequestValidateSMSCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verification)

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowInputCellphone)

        // showEnterPhone commits synchronously, so the entry screen is in place before any event
        // is observed.
        showEnterPhone()

        // Observed with this activity as owner, so actions are delivered only while it is active.
        phoneVerificationViewModel.events.observe(this) { action ->
            process(action)
        }
    }

    override fun onBackPressed() {
        // On the SMS screen, back returns to phone entry instead of closing. Once entry replaces
        // that fragment, the next back uses the default behaviour.
        supportFragmentManager.findFragmentByTag("SMSConfirmationFragment")?.let {
            showEnterPhone()
        } ?: super.onBackPressed()
    }

    private fun process(action: PhoneVerificationViewModel.Action) {
        when(action) {
            is PhoneVerificationViewModel.Action.ResultSendSMS -> {
                hideLoader()
                val sendResult = action.result
                if(sendResult.isSuccess) {
                    // On success the result is expected to hold the SMS code length; the !! throws
                    // if it is null.
                    showVerifySMSScreen(
                        smsCodeLength = sendResult.result!!,
                        phoneUser = action.phoneUser
                    )
                } else {
                    showError(
                        error = sendResult.error!!,
                        errorDefault = R.string.uh_something_were_wrong,
                        screenName = "phone_verification"
                    )
                }
            }
            is PhoneVerificationViewModel.Action.Loading -> {
                showLoader()
            }
            is PhoneVerificationViewModel.Action.ResultVerifySMS -> {
                hideLoader()
                val verifyResult = action.result
                if(verifyResult.isSuccess) {
                    val phoneResult = PhoneResult(
                        action.phoneUser
                    )
                    val intent = Intent().apply {
                        // Callers must read the result under this key. The Parcelable cast picks
                        // the putExtra overload for Parcelable values.
                        putExtra("com.valriza.pocketpay.login.model.KEY_PHONE_RESULT", phoneResult as Parcelable)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SMSCodeError)
                    showError(
                        error = verifyResult.error!!,
                        errorDefault = R.string.uh_something_were_wrong,
                        screenName = "phone_verification"
                    )
                    // After the general error, an invalid-code failure also turns the code
                    // underline to the cancel colour. The safe cast makes this a no-op when the
                    // SMS fragment is not shown.
                    if(verifyResult.resultIsInvalidCode()) {
                        (supportFragmentManager.findFragmentByTag("SMSConfirmationFragment") as?
                        SMSConfirmationFragment)?.apply {
                            setUnderlineColor(ContextCompat.getColor(this@PhoneVerificationActivity, R.color.status_cancel))
                        }
                    }
                }
            }
        }
    }

    private fun showVerifySMSScreen(smsCodeLength: Int, phoneUser: PhoneUser) {
        // Committed asynchronously, unlike showEnterPhone, which uses commitNow.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                SMSConfirmationFragment.createInstance(phoneUser, smsCodeLength),
                "SMSConfirmationFragment"
            )
            .commit()
    }

    override fun onDismissDialog(tag: String?) {
    }

    private fun showEnterPhone() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                EnterPhoneFragment.createInstance(),
                EnterPhoneFragment.TAG
            )
            .commitNow()
    }

    private fun Result<Boolean>.resultIsInvalidCode(): Boolean {
        // True when the failed result carries the "InvalidCode" error code.
        return containsErrorCode("InvalidCode")
    }
}
