/*
 * Turns authorization requests into a series of response events on one LiveData stream. postEvent
 * sends Authorize requests to processAuthorize. processAuthorize first posts a loader or a
 * re-authorize event, depending on isFirst. On the IO dispatcher it then generates a token,
 * publishes it, pauses, and runs the authorization use case with that token unless the request is
 * for payment. If token generation fails, it posts an error event that carries isFirst instead.
 */
package com.valriza.pocketpay.authorization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.authorization.usecase.GenerateTokenUseCase
import com.valriza.pocketpay.authorization.usecase.TAuthorizationUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.launch

class TAuthorizationViewModel(
    dispatchers: IDispatchers,
    private val tAuthorizationUseCase: TAuthorizationUseCase,
    private val generateTokenUseCase: GenerateTokenUseCase
) : ViewModelScope(dispatchers) {

    private val liveData = MutableLiveData<TAuthorizationEventResponse>()

    val events: LiveData<TAuthorizationEventResponse>
        get() = liveData

    fun postEvent(event: TAuthorizationEventRequest) {
        // Any request other than Authorize is silently ignored.
        when (event) {
            is TAuthorizationEventRequest.Authorize -> processAuthorize(event)
            else -> {}
        }
    }

    private fun processAuthorize(event: TAuthorizationEventRequest.Authorize) {

        when (event.isFirst) {
            true -> liveData.postValue(TAuthorizationEventResponse.ShowAuthorizeLoader)
            false -> liveData.postValue(TAuthorizationEventResponse.InitReAuthorize)
        }

        // The rest runs off the main thread, which is why every later update goes through
        // postValue.
        launch(dispatcherApp.ioDispatcher!!) {


            val generateTokenResult = generateTokenUseCase.execute(
                isFirst = event.isFirst,
                event.deviceId
            )
            if (generateTokenResult.isSuccess) {
                liveData.postValue(
                    TAuthorizationEventResponse.TokenGenerated(
                        generateTokenResult.result!!
                    )
                )
                // Blocks the IO thread for 500 ms between the TokenGenerated event and the
                // authorization call.
                Thread.sleep(500)
                // For payment requests the flow ends after TokenGenerated, and no Authorize event
                // is posted.
                if (!event.forPayment) {
                    val result = tAuthorizationUseCase.execute(generateTokenResult.result)
                    liveData.postValue(
                        TAuthorizationEventResponse.Authorize(
                            result = result,
                            isFirst = event.isFirst,
                            token = generateTokenResult.result
                        )
                    )
                }

            } else {

                // isFirst lets observers tell a failed first authorization from a failed
                // re-authorization.
                liveData.postValue(TAuthorizationEventResponse.ErrorGenerateToken(event.isFirst))

            }
        }
    }
}
