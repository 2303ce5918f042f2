/*
 * Runs add-card checks and sends each outcome as an AddCardResponse through one LiveData that the
 * screen observes. The bank lookup runs on the IO dispatcher, while expiry parsing runs on the
 * caller's thread.
 */
package com.valriza.pocketpay.addcard.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.addcard.domain.policy.CardExpirationDatePolicy
import com.valriza.pocketpay.addcard.domain.usecase.GetBankInfoUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.launch

class NewAddCardViewModel(
    dispatcher: IDispatchers,
    private val getBankInfoUseCase: GetBankInfoUseCase,
    private val expirationDatePolicy: CardExpirationDatePolicy,
) : ViewModelScope(dispatcher) {
    private val liveData = MutableLiveData<AddCardResponse>()
    /**
     * Returns the same MutableLiveData instance, not a read-only view.
     */
    val events get() = liveData

    fun fetchBankInfo(cardBin: String) {
        // The lookup runs off the main thread, so postValue is needed because setValue is only
        // allowed on the main thread.
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(
                AddCardResponse.GetBankInfo(getBankInfoUseCase.execute(cardBin))
            )
        }
    }

    /**
     * Parsing is synchronous, but postValue still delivers later, so several quick calls may reach
     * observers as only the last value.
     */
    fun validateExpirationDate(input: String) {
        liveData.postValue(
            AddCardResponse.ValidateExpirationDateResponse(expirationDatePolicy.parseInput(input))
        )
    }
}
