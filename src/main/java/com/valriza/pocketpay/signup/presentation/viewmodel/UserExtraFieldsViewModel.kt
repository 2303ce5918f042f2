/*
 * Fetches the platform configuration off the main thread and reports it to observers as events.
 * loadConfig posts Loading, then calls fetchConfiguration on the IO dispatcher. It posts a
 * ConfigResult whether the call returns or throws an Exception: success wraps the configuration,
 * and failure wraps an error built from the exception with the DEFAULT message and TARGET name.
 */
package com.valriza.pocketpay.signup.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.config.service.IConfigPlatformService
import com.valriza.pocketpay.core.ErrorCreator
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.launch

class UserExtraFieldsViewModel(
    dispatcher: IDispatchers,
    private val configPlatformService: IConfigPlatformService
) : ViewModelScope(dispatcher) {

    private val eventData = MutableLiveData<UserExtraFieldsResponseEvent>()
    val event: LiveData<UserExtraFieldsResponseEvent>
        get() = eventData

    fun loadConfig() {
        eventData.postValue(UserExtraFieldsResponseEvent.Loading)
        launch(dispatcherApp.ioDispatcher!!) {
            // Catching here turns a failed fetch into an error carried inside the Result, so
            // observers still receive a ConfigResult instead of the coroutine failing.
            val result = try {
                 Result(configPlatformService.fetchConfiguration())
            } catch (exception: Exception) {
                Result<PlatformConfiguration>(
                    exeption = ErrorCreator.createFromException(exception, DEFAULT, TARGET)
                )
            }
            eventData.postValue(UserExtraFieldsResponseEvent.ConfigResult(result))
        }
    }

    sealed class UserExtraFieldsResponseEvent {
        object Loading : UserExtraFieldsResponseEvent()
        class ConfigResult(val result: Result<PlatformConfiguration>) : UserExtraFieldsResponseEvent()
    }

    companion object {
        /**
         * DEFAULT is the fallback message handed to ErrorCreator, and TARGET names the call that
         * failed.
         */
        private const val DEFAULT = "Por el momento se no puede obtener la configuración"
        private const val TARGET = "configPlatformService.fetchConfiguration"
    }
}
