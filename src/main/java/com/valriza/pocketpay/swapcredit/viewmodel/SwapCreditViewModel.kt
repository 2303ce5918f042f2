/*
 * Turns request events from the swap-credit screen into response events, all posted on one
 * LiveData that the UI observes. postEvent routes each request subtype to a private handler. Card
 * checks post their answer at once. The three remote calls first post a loading event, then post
 * the use case result from a coroutine on the IO dispatcher. Because every handler uses postValue,
 * callers may post from any thread, but LiveData may deliver only the last of several values
 * posted before the main thread runs.
 */
package com.valriza.pocketpay.swapcredit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo
import com.valriza.pocketpay.swapcredit.usecase.AddCardImageUseCase
import com.valriza.pocketpay.swapcredit.usecase.AskCreditForCardUseCase
import com.valriza.pocketpay.swapcredit.usecase.GetCreditUseCase
import com.valriza.pocketpay.utils.CardHelper
import com.valriza.pocketpay.utils.FileUtils

import kotlinx.coroutines.launch

class SwapCreditViewModel(
    dispatcher: IDispatchers,
    private val getCreditUseCase: GetCreditUseCase,
    private val askCreditForCardUseCase: AskCreditForCardUseCase,
    private val addCardImageUseCase: AddCardImageUseCase
) : ViewModelScope(dispatcher) {

    /**
     * The getter has no backing field and reads liveData only when called, so declaring the
     * MutableLiveData after it is fine; observers get only the read-only type.
     */
    val swapCreditEvents: LiveData<SwapCreditResponseEvent> get() = liveData
    private val liveData = MutableLiveData<SwapCreditResponseEvent>()

    fun postEvent(event: SwapCreditRequestEvent) {
        when (event) {
            is SwapCreditRequestEvent.OnClickChooseCard -> onClickSelectCard(event.cards)
            is SwapCreditRequestEvent.OnContinue -> onClickButtonContinue(event.card)
            is SwapCreditRequestEvent.OnReceivedCard -> onReceivedCard(event.card)
            is SwapCreditRequestEvent.SetPictureForValidate -> setPictureForValidate(
                event.path, event.card, event.creditInfo, event.deviceID
            )
            is SwapCreditRequestEvent.OnAuthorized -> onAuthorized(
                event.card, event.creditInfo, event.deviceID
            )
            is SwapCreditRequestEvent.GetCredit -> getCredit(event.tokenSelected)
            is SwapCreditRequestEvent.DeletePicture -> deletePicture(event.path)
            is SwapCreditRequestEvent.Nothing -> liveData.postValue(SwapCreditResponseEvent.Nothing)
        }
    }

    private fun deletePicture(path: String) {
        // Deletion runs off the main thread and posts no event, so the UI gets no confirmation.
        launch(dispatcherApp.ioDispatcher) {
            FileUtils.deleteFileFromPath(path)
        }
    }

    private fun onReceivedCard(card: Card) {
        // For a credit card, only isVerified == true gives the verified view; null and false both
        // give the not-verified view. A non-credit card gets an error event that carries the card.
        if (CardHelper.isCredit(card)) {
            if (card.isVerified == null) {
                liveData.postValue(SwapCreditResponseEvent.ShowNotVerifiedCard(card))
            } else {
                if (card.isVerified == true) {
                    liveData.postValue(SwapCreditResponseEvent.ShowVerifiedCard(card))
                } else {
                    liveData.postValue(SwapCreditResponseEvent.ShowNotVerifiedCard(card))
                }
            }
        } else {
            liveData.postValue(SwapCreditResponseEvent.ShowErrorNoCreditCard(card))
        }
    }

    /**
     * A null or non-credit card replays the select-card animation. An unverified credit card
     * (isVerified null or false) asks for validation, and only a verified one moves on to the
     * authorization prompt.
     */
    private fun onClickButtonContinue(card: Card?) {
        if (card != null) {
            if (CardHelper.isCredit(card)) {
                if (card.isVerified == null) {
                    liveData.postValue(SwapCreditResponseEvent.CallValidateCard21)
                } else {
                    if (card.isVerified == true) {
                        liveData.postValue(SwapCreditResponseEvent.AskAuthorization(card))
                    } else {
                        liveData.postValue(SwapCreditResponseEvent.CallValidateCard21)
                    }
                }
            } else {
                liveData.postValue(SwapCreditResponseEvent.ShowAnimationSelectCard)
            }
        } else {
            liveData.postValue(SwapCreditResponseEvent.ShowAnimationSelectCard)
        }
    }

    private fun onAuthorized(card: Card?, creditInfo: SwapCreditInfo, deviceID: String) {
        // The loading event is posted before the coroutine starts, so it goes out ahead of the
        // AskCreditForCard result.
        liveData.postValue(SwapCreditResponseEvent.LoadingAskCreditForCard)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(
                SwapCreditResponseEvent.AskCreditForCard(
                    askCreditForCardUseCase.execute(
                        card, creditInfo, deviceID
                    )
                )
            )
        }
    }

    private fun setPictureForValidate(
        path: String, card: Card?, creditInfo: SwapCreditInfo, deviceID: String
    ) {
        // This follows the same loading-then-result order as onAuthorized. The image path goes to
        // the use case along with the card, credit info and device ID, and its return value is
        // passed on unchanged.
        liveData.postValue(SwapCreditResponseEvent.LoadingSetPictureForValidate)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(
                SwapCreditResponseEvent.SetPictureForValidate(
                    addCardImageUseCase.execute(
                        path, card, creditInfo, deviceID
                    )
                )
            )
        }
    }

    private fun onClickSelectCard(cards: List<Card>) {
        // Only credit cards in the list count. An empty list, or one with no credit card, leads to
        // adding a card; otherwise the user chooses one.
        if (CardHelper.getCreditCards(cards).isEmpty()) {
            liveData.postValue(SwapCreditResponseEvent.CallAddCard)
        } else {
            liveData.postValue(SwapCreditResponseEvent.CallChooseCard)
        }
    }

    private fun getCredit(tokenSelected: String) {
        // The loading event goes out first; the use case result for the selected token is then
        // wrapped unchanged in GetCredit.
        liveData.postValue(SwapCreditResponseEvent.LoadingGetCredit)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(
                SwapCreditResponseEvent.GetCredit(
                    getCreditUseCase.execute(
                        tokenSelected
                    )
                )
            )
        }
    }
}
