/*
 * Loads the stored account user and validates forgotten-password links, and reports both through
 * the single userLiveData stream. loadUser posts Loading and then branches. If there is no user,
 * it posts an error result with hasUser = false and queues a UserNotCreated task that carries the
 * device id. Otherwise it posts the loaded user with hasUser = true. checkForgottenPasswordToken
 * posts the use case's result for the given phone and token. Observers must branch on the event
 * subtype because both methods share one stream.
 */
package com.valriza.pocketpay.signup.presentation.viewmodel

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.tasks.Task
import com.valriza.pocketpay.userpassword.usecase.ValidateForgottenPasswordLinkUseCase

import kotlinx.coroutines.launch

class UserLoadViewModel(
    dispatcher: IDispatchers,
    private val accountManager: IAccountManager,
    private val validateForgottenPasswordLinkUseCase: ValidateForgottenPasswordLinkUseCase,
    private val workTaskManager: IWorkTaskManager
) : ViewModelScope(dispatcher) {

    private val mutableLiveData = MutableLiveData<EventResponse>()
    val userLiveData: LiveData<EventResponse>
        get() = mutableLiveData

    fun loadUser(deviceId: String) {
        launch(dispatcherApp.ioDispatcher!!) {
            // Unlike loadConfig and existEmail, Loading is posted from inside the coroutine rather
            // than before it is launched.
            mutableLiveData.postValue(EventResponse.Loading)
            if (!accountManager.hasUser()) {
                mutableLiveData.postValue(
                    EventResponse.ResultUserLoaded(
                        Result(exeption = Error("", "Need ot init")),
                        hasUser = false
                    )
                )
                // The task is queued after the error result has been posted, with the device id
                // packed by createParamsForTask.
                workTaskManager.addTask(Task.UserNotCreated, createParamsForTask(deviceId))
            } else {
                mutableLiveData.postValue(
                    EventResponse.ResultUserLoaded(
                        accountManager.loadUser(),
                        hasUser = true
                    )
                )
            }
        }
    }

    /**
     * No Loading event is posted here, so observers receive only the token result.
     */
    fun checkForgottenPasswordToken(phone: String, token: String){
        launch(dispatcherApp.ioDispatcher!!) {
            mutableLiveData.postValue(EventResponse.ResultForgottenPasswordToken(
                validateForgottenPasswordLinkUseCase.execute(phone,token)
            )
                )
        }
    }

    /**
     * Wraps the device id in a one-entry Bundle under a fixed string key.
     */
    fun createParamsForTask(deviceId: String): Bundle {
        return bundleOf("com.valriza.pocketpay.tasks.UserNotCreatedTask.PARAM" to deviceId)
    }

    sealed class EventResponse {
        object Loading : EventResponse()
        data class ResultUserLoaded(val result: Result<User>, val hasUser: Boolean) : EventResponse()
        data class ResultForgottenPasswordToken(val res: Result<String>) : EventResponse()

    }
}
