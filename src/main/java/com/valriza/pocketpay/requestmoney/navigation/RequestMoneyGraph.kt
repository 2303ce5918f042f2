/*
 * Turns the request-money flow's screen events into navigation calls, and ends the flow through
 * the coordinator when a screen finishes, is closed or is backed out of from the start
 * destination. One RequestMoneyData object lives across the screens of the flow. It is set by the
 * start screen, filled in or created when a contact is picked, and passed on as the "data" bundle
 * argument to the request screen. `startDestination` decides whether back leaves the flow, and
 * saving a CURP can move it to the request screen.
 */
package com.valriza.pocketpay.requestmoney.navigation

import android.os.Bundle

import androidx.navigation.NavController

import com.valriza.pocketpay.R
import com.valriza.pocketpay.contacts.screen.PickContactsFragmentEvent
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragmentEvent
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData
import com.valriza.pocketpay.requestmoney.screen.RequestMoneyFragmentEvent
import com.valriza.pocketpay.requestmoney.screen.RequestMoneyFragmentName
import com.valriza.pocketpay.requestmoney.screen.RequestMoneyStartDestinationFragmentDirections
import com.valriza.pocketpay.requestmoney.screen.RequestMoneyStartDestinationFragmentEvent
import com.valriza.pocketpay.utils.PatternsClassifier

class RequestMoneyGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * Null until the start screen or a contact pick sets it. A contact pick changes this object in
     * place, so values set earlier, such as amount, are kept.
     */
    private var data: RequestMoneyData? = null
    /**
     * Only `onBack` reads this. It is compared by equality with the event that asked to go back.
     */
    private var startDestination: ScreenEvent? = null

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * A statement `when` with no else, so events of any other type do nothing here.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is RequestMoneyStartDestinationFragmentEvent -> navigationStartDestination(
                screenEvent
            )
            is PickContactsFragmentEvent -> navigationPickContact(screenEvent)
            is RequestMoneyFragmentEvent -> navigationRequestMoney(screenEvent)
            is MandatoryCurpFragmentEvent -> navigationMandatoryCurp(screenEvent)
            is MandatoryCurpInformationFragmentEvent -> navigationMandatoryCurp(screenEvent)
        }
    }

    /**
     * On the start destination, back ends the whole flow instead of popping to a screen outside
     * it. On any other screen it is a plain up-navigation.
     */
    override fun onBack(screenEvent: ScreenEvent) {
        if (startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    /**
     * Each branch stores `event.data` before it navigates, so that later screens (contact pick,
     * CURP saved) can update it or pass it on.
     */
    private fun navigationStartDestination(event: RequestMoneyStartDestinationFragmentEvent) {
        when (event) {
            is RequestMoneyStartDestinationFragmentEvent.ShowPickContact -> {
                data = event.data
                navController.navigate(
                    RequestMoneyStartDestinationFragmentDirections
                        .actionRequestMoneyStartDestinationFragmentToPickContactsFragment(
                            hasPickedClabe = false,
                            isRequest = true
                        )
                )
            }
            is RequestMoneyStartDestinationFragmentEvent.ShowRequestMoney -> {
                data = event.data
                navController.navigate(
                    RequestMoneyStartDestinationFragmentDirections
                        .actionRequestMoneyStartDestinationFragmentToRequestMoneyFragment(
                            event.data
                        )
                )
            }
            is RequestMoneyStartDestinationFragmentEvent.ShowMandatoryCurp -> {
                data = event.data
                navController.navigate(R.id.action_requestMoneyStartDestinationFragment_to_mandatoryCurpFragment4)
            }
        }
    }

    private fun navigationPickContact(event: PickContactsFragmentEvent) {
        when (event) {
            is PickContactsFragmentEvent.ContactHasBeenSelected -> {
                // An existing object only has its contact fields overwritten. If there is none, a
                // new one is built from the contact alone. In both cases `isPhone` is true only
                // when the classifier returns PHONE for the identifier.
                data?.also {
                    it.identifier = event.userThird.Identifier
                    it.displayName = event.userThird.DisplayName
                    it.imageLink = event.userThird.ImageLink
                    it.paymentMethod = event.userThird.PaymentMethod
                    it.isPhone =
                        PatternsClassifier.classify(it.identifier) == PatternsClassifier.StringMatcher.PHONE
                } ?: kotlin.run {
                    data = RequestMoneyData(
                        identifier = event.userThird.Identifier,
                        displayName = event.userThird.DisplayName,
                        paymentMethod = event.userThird.PaymentMethod,
                        isPhone = PatternsClassifier.classify(event.userThird.Identifier) == PatternsClassifier.StringMatcher.PHONE,
                        imageLink = event.userThird.ImageLink
                    )
                }
                // The object goes under the key "data", the same key the CURP path uses when it
                // opens the request screen.
                navController.navigate(
                    R.id.action_pickContactsFragment_to_requestMoneyFragment,
                    Bundle().apply {
                        putParcelable("data", data)
                    }
                )
            }
            is PickContactsFragmentEvent.PermissionDenied -> {
                // Without contact permission the flow cannot go on, so it is ended rather than
                // navigated.
                navCoordinator.onFinishFlow(event)
            }
        }
    }

    /**
     * Every request-money screen event, whatever its kind, ends the flow.
     */
    private fun navigationRequestMoney(event: RequestMoneyFragmentEvent) {
        navCoordinator.onFinishFlow(event)
    }

    private fun navigationMandatoryCurp(screenEvent: ScreenEvent){
        when(screenEvent){
            is MandatoryCurpFragmentEvent.OnContinue -> {
                navController.navigate(R.id.action_mandatoryCurpFragment4_to_mandatoryCurpInformationFragment4,
                    Bundle().apply {
                        putParcelable("curpInformation", screenEvent.curpInformation)
                    }
                )
            }
            // Goes back to the CURP entry screen so the user can enter the CURP again.
            MandatoryCurpInformationFragmentEvent.OnClickNotMyData -> {
                navController.navigateUp()
            }
            MandatoryCurpFragmentEvent.OnClickClose -> {
                navCoordinator.onFinishFlow(screenEvent)
            }
            is MandatoryCurpInformationFragmentEvent.OnCurpSaved -> {
                // A known identifier means a contact is already chosen, so the flow goes straight
                // to the request screen. Otherwise it picks a contact with the same arguments as
                // the start branch (hasPickedClabe false, isRequest true). With no data at all,
                // the flow ends.
                data?.also {
                    if(it.identifier != null) {
                        // Set before navigating, so back from the request screen finishes the flow
                        // instead of returning to the CURP screens.
                        startDestination = RequestMoneyFragmentName
                        navController.navigate(R.id.action_mandatoryCurpInformationFragment4_to_requestMoneyFragment,
                            Bundle().apply {
                                putParcelable("data", data)
                            }
                        )
                    }else{
                        navController.navigate(R.id.action_mandatoryCurpInformationFragment4_to_pickContactsFragment,
                            Bundle().apply {
                                putBoolean("hasPickedClabe", false)
                                putBoolean("isRequest", true)
                            }
                        )
                    }
                } ?: run {
                    navCoordinator.onFinishFlow(screenEvent)
                }
            }
        }
    }

    /**
     * Results from other screens are ignored by this graph.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {
    }
}
