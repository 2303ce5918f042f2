/*
 * Drives the add-card screen's address step by posting every outcome as a
 * SaveCardAddressResponseEvent on one LiveData. saveCard runs in two phases: preExecute reports
 * its tokens through the use case's LiveData, then the observer calls execute with them. On an
 * OnResult event it stores the billing address against the new card's id. getDataFromZip and
 * saveAddress are single background requests that post a loader first and then their result.
 */
package com.valriza.pocketpay.addcard.presentation.viewmodel

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.valriza.pocketpay.R
import com.valriza.pocketpay.addcard.domain.usecase.AddCardAddressUseCase
import com.valriza.pocketpay.addcard.domain.usecase.AddCardEvent
import com.valriza.pocketpay.addcard.domain.usecase.AddCardUseCase
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import com.valriza.pocketpay.user.model.UserAddress

import io.conekta.conektasdk.Conekta

import kotlinx.coroutines.launch

class SaveCardAddressViewModel (
    dispatchers: IDispatchers,
    private val addCardUseCase: AddCardUseCase,
    private val addCardAddressUseCase: AddCardAddressUseCase,
    private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase,
    private val accountManager: IAccountManager,
): ViewModelScope(dispatchers) {
    /**
     * Loader, result and error events all share this one stream, and postValue lets the IO
     * coroutines publish to it.
     */
    private val _liveData = MutableLiveData<SaveCardAddressResponseEvent>()
    val addressEvents: LiveData<SaveCardAddressResponseEvent> get() = _liveData
    /**
     * The observer is kept so it can be detached before the next saveCard call and in onCleared.
     */
    private var addCardObserver: Observer<AddCardEvent>? = null

    fun saveCard(address: UserAddress, card: Card, userInput: String, user: User, activity: Activity) {
        _liveData.postValue(SaveCardAddressResponseEvent.ShowLoader)
        // Without this removal, a repeated saveCard would leave two observers, and each would run
        // execute for a single OnPreExecute.
        addCardObserver?.let { addCardUseCase.liveData.removeObserver(it) }
        addCardObserver = Observer {
            // OnPreExecute carries the conektaToken and affipayToken made by preExecute, so
            // execute must only run after that event arrives.
            if(it is AddCardEvent.OnPreExecute) {
                launch(dispatcherApp.ioDispatcher) {
                    addCardUseCase.execute(card, userInput, card.cardNumber, user, it.conektaToken, it.affipayToken)
                }
            } else if(it is AddCardEvent.OnResult) {
                AnalyticsEvents.LogEvent(
                    AnalyticsEvents.Event.CardAdded,
                    Bundle().apply {
                        putBoolean("success", it.result.isSuccess)
                        it.result.error?.errorMessage?.let { errorMessage ->
                            putString("error", errorMessage)
                        }
                    }
                )

                processAddCardResult(it.result, address)
            }
        }



        // observeForever ignores lifecycle owners, so the observer stays attached until it is
        // removed by hand.
        addCardUseCase.liveData.observeForever(addCardObserver!!)

        // The public key is set and the device collected on the calling thread, before preExecute
        // starts on the IO dispatcher.
        Conekta.setPublicKey(activity.getString(R.string.conekta_public_key))
        Conekta.collectDevice(activity)
        launch(dispatcherApp.ioDispatcher) {
            addCardUseCase.preExecute(card, card.cardNumber, user, activity)
        }
    }

    private fun processAddCardResult(resCard: Result<Card>, address: UserAddress) {
        launch(dispatcherApp.ioDispatcher) {
            // A failed card keeps the card error. A saved card whose address fails still gives
            // Result(null, address error), so the screen sees a failure. This branch relies on a
            // successful result carrying a card.
            val result: Result<Card> = if (resCard.isSuccess) {
                val resAddress = addCardAddressUseCase.execute(
                    address,
                    resCard.result!!.id,
                )
                AnalyticsEvents.LogEvent(
                    AnalyticsEvents.Event.CardAddressAdded,
                    Bundle().apply {
                        putBoolean("success", resAddress.isSuccess)
                        resAddress.error?.errorMessage?.let { errorMessage ->
                            putString("error", errorMessage)
                        }
                    }
                )

                if (resAddress.isSuccess) Result(resCard.result)
                else Result(null, resAddress.error)
            } else Result(null, resCard.error)

            // This event is posted only after the address step ends, so one SaveCardResult covers
            // both the card and its address.
            _liveData.postValue(SaveCardAddressResponseEvent.SaveCardResult(result))
        }
    }

    fun getDataFromZip(
        zipCode: String
    ) {
        _liveData.postValue(SaveCardAddressResponseEvent.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            _liveData.postValue(
                SaveCardAddressResponseEvent.GetDataFromZipCode(
                    getDataFromZipCodeUseCase(zipCode)
                )
            )
        }
    }

    fun saveAddress(address: UserAddress, cardId:String) {
        _liveData.postValue(SaveCardAddressResponseEvent.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            val result = addCardAddressUseCase.execute(address, cardId)
            // The cached card list is reloaded only when the address was stored, and before the
            // result event is posted.
            if(result.isSuccess) {
                accountManager.reloadCards()
            }
            _liveData.postValue(
                SaveCardAddressResponseEvent.SaveCardAddressResult(result)
            )
        }
    }

    override fun onCleared() {
        // This detaches the forever-observer so the use case no longer holds this view model.
        if(addCardObserver != null) {
            addCardUseCase.liveData.removeObserver(addCardObserver!!)
        }
        super.onCleared()
    }
}
