/*
 * Turns login screen requests into background phone-verification calls and reports their progress
 * to observers. A caller passes an Intent to process, which first posts Loading and then launches
 * a coroutine on the IO dispatcher that calls the verification service. Each outcome comes back as
 * an Action, posted to the single LiveData stream along with the phone user it belongs to.
 * Verifying a code also sends an analytics event.
 */
package com.valriza.pocketpay.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.analytics.AnalyticEvent
import com.valriza.pocketpay.analytics.IAnalyticService
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.facebook.AccountKitWrapper
import com.valriza.pocketpay.login.model.PhoneUser
import com.valriza.pocketpay.login.model.SMSCode
import com.valriza.pocketpay.login.service.IPhoneVerificationService

import kotlinx.coroutines.launch

import org.json.JSONObject

class PhoneVerificationViewModel(dispatcher: IDispatchers,
                                 private val phoneVerificationService : IPhoneVerificationService,
                                 private val analyticService: IAnalyticService) : ViewModelScope(dispatcher) {

    /**
     * Requests the screen can make; process handles each kind.
     */
    sealed class Intent{
        data class SendSMSPhone(val phoneUser: PhoneUser): Intent()
        data class ResendSMSPhone(val phoneUser: PhoneUser): Intent()
        data class  VerifySMS(val phoneUser: PhoneUser, val smsCode: SMSCode) :Intent()
    }

    /**
     * States pushed to observers; each result carries its phoneUser so the observer knows which
     * number it belongs to.
     */
    sealed class Action{
        object Loading : Action()
        data class ResultSendSMS(val result : Result<Int>, val phoneUser : PhoneUser) : Action()
        data class ResultVerifySMS(val result : Result<Boolean>, val phoneUser : PhoneUser) : Action()
    }

    /**
     * Kept private so that only this class can emit; observers get the read-only events view.
     */
    private val mutableLiveData = MutableLiveData<Action>()
    val events: LiveData<Action>
        get() = mutableLiveData

    fun process(intent: Intent){
        when (intent) {
            is Intent.SendSMSPhone -> {
                mutableLiveData.postValue(Action.Loading)
                postSendSMS(intent.phoneUser ,false)
            }
            is Intent.ResendSMSPhone -> {
                mutableLiveData.postValue(Action.Loading)
                postSendSMS(intent.phoneUser ,true)
            }
            is Intent.VerifySMS -> {
                mutableLiveData.postValue(Action.Loading)
                // The analytics event is sent whether or not the code was accepted, and always
                // before the result is posted.
                launch (dispatcherApp.ioDispatcher!!){
                    val result = phoneVerificationService.verifySMSCode(intent.smsCode ,intent.phoneUser)
                    analyticService.send(createAnalyticEvent(intent.phoneUser))
                    mutableLiveData.postValue(Action.ResultVerifySMS(result , intent.phoneUser))
                }
            }
        }
    }

    /**
     * isResend is false for a first send and true for a resend; postValue is used because this
     * runs off the main thread.
     */
    private fun postSendSMS(phoneUser: PhoneUser ,isResend: Boolean){
        launch (dispatcherApp.ioDispatcher!!){
            val result = phoneVerificationService.sendSMS(phoneUser, isResend)
            mutableLiveData.postValue(Action.ResultSendSMS(result, phoneUser))
        }
    }

    /**
     * The identifier is the number after addPrefixCode, while the body keeps the unprefixed value.
     */
    private fun createAnalyticEvent(phoneUser: PhoneUser): AnalyticEvent {
        return AnalyticEvent(
                identifier = AccountKitWrapper.addPrefixCode(phoneUser.value),
                eventName = "sms_typed",
                body = JSONObject().apply {
                    put("phone", phoneUser.value)
                }
        )
    }
}
