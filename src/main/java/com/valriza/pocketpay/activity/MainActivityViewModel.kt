/*
 * Turns main-activity events into LiveData updates. processEvent routes each EventMain: user and
 * clipboard events post a UserStateAction on events. Each use-case event first posts
 * ShowGenericLoading on flowEvents, then runs its use case in a coroutine on the IO dispatcher and
 * posts the wrapped result there. A scanned QR string is split into its parts and sent back
 * through processEvent as a payment lookup. Dialog results arrive as a Bundle in
 * processDialogResult and become navigation or support actions on mainUIEvents.
 */
package com.valriza.pocketpay.activity

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.activateswapcard.usecase.GetCardFlowUseCase
import com.valriza.pocketpay.claimtransaction.usecase.ClaimTransactionUseCase
import com.valriza.pocketpay.core.EventUIData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.editprofile.presentation.ui.EditProfileFragment
import com.valriza.pocketpay.merchants.usecase.JoinMerchantUseCase
import com.valriza.pocketpay.payment.usecase.GetUserInfoForPayment
import com.valriza.pocketpay.promocode.usecase.RedeemPromoCodeUseCase
import com.valriza.pocketpay.swapcard.usecase.GetInfoCardUseCase
import com.valriza.pocketpay.swapcredit.usecase.GetCreditUseCase
import com.valriza.pocketpay.user.actions.UserState
import com.valriza.pocketpay.userpassword.model.DialogPasswordResult
import com.valriza.pocketpay.utils.ClipboardUtils
import com.valriza.pocketpay.utils.QRClassifier
import com.valriza.pocketpay.validatecards.usecase.GetValidateCardFlowUseCase

import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Most use cases below serve one EventMain branch each; the dispatchers go to the ViewModelScope
 * base, whose dispatcherApp supplies the IO dispatcher used by launch.
 */
class MainActivityViewModel(
    iDispatchers: IDispatchers,
    private val activateGetCardFlowUseCase: GetCardFlowUseCase,
    private val getInfoCardUseCase: GetInfoCardUseCase,
    private val getValidateCardFlow: GetValidateCardFlowUseCase,
    private val getCreditUseCase: GetCreditUseCase,
    private val getUserInfoForPayment: GetUserInfoForPayment,
    private val redeemPromoCodeUseCase: RedeemPromoCodeUseCase,
    private val joinMerchantUseCase: JoinMerchantUseCase,
    private val claimTransactionUseCase: ClaimTransactionUseCase
    /** multiple use cases, add uses cases here (constructor) **/
): ViewModelScope(iDispatchers) {

    /**
     * Backs events and carries UserStateAction values from user events and clipboard checks; only
     * a read-only view is exposed, so only this class posts to it.
     */
    private val mutableLiveData = MutableLiveData<MainActivityViewState>()
    val events: LiveData<MainActivityViewState>
        get() = mutableLiveData

    /**
     * Backs flowEvents; every use-case branch posts ShowGenericLoading here first and its result
     * afterwards.
     */
    private val flowLiveData = MutableLiveData<FlowResponseEvent>()
    val flowEvents: LiveData<FlowResponseEvent>
        get() = flowLiveData

    /**
     * Receives the navigation and support actions that processDialogResult derives from dialog
     * bundles.
     */
    val mainUIEvents = EventUIData<MainViewActions>()


    /**
     * Runs on the caller's thread up to each launch, and only the use-case calls move to the IO
     * dispatcher, so this returns before any result is posted.
     */
    fun processEvent(eventMain: EventMain) {
        // Event types without a branch fall to the empty else and are ignored.
        when (eventMain) {
            is EventMain.UserEvent -> {
                processUserEvent(eventMain)
            }
            EventMain.GetActivateCardFlow -> {
                // postValue hands the value to the main thread later, so if the use case finishes
                // first, observers may see only the result and never the loading state.
                flowLiveData.postValue(FlowResponseEvent.ShowGenericLoading)
                // The !! requires ioDispatcher to be set; a null dispatcher throws here before the
                // coroutine starts.
                launch(dispatcherApp.ioDispatcher!!) {
                    flowLiveData.postValue(
                        FlowResponseEvent.GetActivateSwapCardFlow(
                            activateGetCardFlowUseCase.execute()
                        )
                    )
                }
            }
            EventMain.GetSwapCardInfo -> {
                flowLiveData.postValue(FlowResponseEvent.ShowGenericLoading)
                launch(dispatcherApp.ioDispatcher!!) {

                    flowLiveData.postValue(
                        FlowResponseEvent.GetSwapCardInfo(
                            getInfoCardUseCase.execute()
                        )
                    )
                }
            }
            is EventMain.GetSwapCredit -> {
                flowLiveData.postValue(FlowResponseEvent.ShowGenericLoading)
                launch(dispatcherApp.ioDispatcher!!) {

                    flowLiveData.postValue(
                        FlowResponseEvent.GetSwapCredit(
                            getCreditUseCase.execute()
                        )
                    )
                }
            }
            is EventMain.AskForUserForPayment -> {
                flowLiveData.postValue(FlowResponseEvent.ShowGenericLoading)
                launch(dispatcherApp.ioDispatcher!!) {
                    // Only the identifier goes to the lookup; the amount and description are
                    // passed through unchanged next to its result.
                    flowLiveData.postValue(
                        FlowResponseEvent.GetUserInfoForPayment(
                            getUserInfoForPayment.execute(eventMain.identifier),
                            eventMain.amount,
                            eventMain.des
                        )
                    )
                }

            }
            // A scanned code pays its user, with the amount and description it carries.
            is EventMain.ProcessQRResult -> QRClassifier.decomposeQR(eventMain.qrString).let {
                // Missing fields get defaults: a null amount becomes BigDecimal.valueOf(0.0),
                // which is 0.0, and an amount of 12.5 stays 12.5 because valueOf uses the double's
                // string form; a null description becomes empty. Going back through processEvent
                // reuses the loading and lookup path.
                processEvent(EventMain.AskForUserForPayment(it.userId, BigDecimal.valueOf(it.amount ?: 0.0), it.description ?: ""))
            }
            is EventMain.CheckForClipboardData -> {
                // When the helper returns null, nothing is posted, so observers only hear about
                // clipboard data that was found.
                ClipboardUtils.getCardClabeFromClipboard(eventMain.context)?.also {
                    mutableLiveData.postValue(
                        MainActivityViewState.UserStateAction(
                            UserState.ClipboardContainsPaymentData(it)
                        )
                    )
                }
            }

            is EventMain.RedeemPromoCode -> {
                flowLiveData.postValue(FlowResponseEvent.ShowGenericLoading)
                launch(dispatcherApp.ioDispatcher!!) {

                    flowLiveData.postValue(
                        FlowResponseEvent.RedeemPromoCode(
                            redeemPromoCodeUseCase.execute(eventMain.code)
                        )
                    )
                }
            }

            is EventMain.JoinMerchant -> {
                flowLiveData.postValue(FlowResponseEvent.ShowGenericLoading)
                launch(dispatcherApp.ioDispatcher!!) {

                    flowLiveData.postValue(
                        FlowResponseEvent.JoinMerchant(
                            joinMerchantUseCase.execute(eventMain.merchantLink)
                        )
                    )
                }
            }
            is EventMain.ExecuteClaimTransactionService -> {
                flowLiveData.postValue(FlowResponseEvent.ShowGenericLoading)
                launch(dispatcherApp.ioDispatcher!!) {

                    flowLiveData.postValue(
                        FlowResponseEvent.ClaimTransactionResponse(
                            claimTransactionUseCase.execute(eventMain.chargeId)
                        )
                    )
                }
            }
            else -> {}
        }
    }


    /**
     * Hands the decision to UserState.getNextAction with the user, last screen, dynamic-link
     * intent and context, and posts its answer directly, without a coroutine.
     */
    private fun processUserEvent(eventMain: EventMain.UserEvent) {
        // The results come back here
        val answer = UserState.getNextAction(
            eventMain.user,
            eventMain.lastScreen,
            eventMain.dynamicLinkIntent,
            eventMain.context
        )
        mutableLiveData.postValue(MainActivityViewState.UserStateAction(answer))
    }


    /**
     * Reads the Bundle by fixed string keys. The sender key selects a branch, and the help key is
     * checked separately, so one bundle can both navigate to edit profile and show support.
     */
    fun processDialogResult(dialogResult: Bundle) {
        launch() {

            if (dialogResult.containsKey("com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_SENDER")) {
                // A sender name that matches neither dialog does nothing.
                when (dialogResult.getString("com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_SENDER")) {
                    "com.valriza.pocketpay.userpassword.dialog.UserPasswordMessageDialog" -> {
                        // The password result is read but not used yet
                        dialogResult.getParcelable<DialogPasswordResult>("com.valriza.pocketpay.core.ResultDialogListener.KEY_RESULT")
                    }
                    "com.valriza.pocketpay.user.screen.EditProfileFragment" -> {
                        // Navigation goes through mainUIEvents rather than events, which keeps it
                        // apart from the UserStateAction stream.
                        mainUIEvents.publishValue(
                            MainViewActions.NavigationActions(
                                EditProfileFragment.createNavigationCommandWith()
                            )
                        )
                    }
                }
            }

            if (dialogResult.containsKey("com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_HELP")) {
                mainUIEvents.publishValue(MainViewActions.ShowSupport)
            }
        }
    }



}
