/*
 * Navigation flow for the balance screen: it turns screen events into jumps to other feature
 * graphs and decides where to go when those graphs report back. The start destination is set to
 * the balance screen at construction and can be replaced through setStartDestination. onBack
 * compares the current event against it to decide whether back leaves the whole flow or pops one
 * screen. Jumps to other features go through the coordinator with this graph passed along, while
 * local back-stack moves use the NavController directly.
 */
package com.valriza.pocketpay.managebalance.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.contacts.screen.PickContactsFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.managebalance.screen.ManageBalanceFragmentEvent
import com.valriza.pocketpay.managebalance.screen.ManageBalanceFragmentName
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentName
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpInformationFragmentEvent
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentType
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.payment.screen.PaymentFragmentName
import com.valriza.pocketpay.payment.screen.PaymentPreviewFragmentEvent
import com.valriza.pocketpay.receivers.screen.ReceiverListFragmentName

class ManageBalanceGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController,
    private val accountManager: IAccountManager,
) : FlowGraph {
    /**
     * First screen of this flow, compared by equality in onBack.
     */
    private var startDestination: ScreenEvent? = null

    init {
        // Runs during construction, so startDestination is set before any event arrives;
        // setStartDestination only accepts non-null values, so it stays non-null afterwards.
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        this.startDestination = screenName
    }


    override fun consumeEvent(screenEvent: ScreenEvent) {
        // Events not listed here fall through the when and are silently ignored.
        when (screenEvent) {
            is ManageBalanceFragmentEvent.ClickOnCashOut -> {
                val paymentData = PaymentData(
                    type = PaymentType.PAY_TO_ACCOUNT.toString()
                )
                navCoordinator.navigateToGraph(
                    PaymentUriHandler.getUriFromData(paymentData), this
                )
            }
            is ManageBalanceFragmentEvent.ClickOnCashInWithCard -> {
                // Cash-in by card sets the current user's own account as the receiver.
                val paymentData = PaymentData(
                    receiverId = accountManager.currentUser.objectID,
                    fromCashInCard = true,
                    type = "CASH_IN"
                )
                navCoordinator.navigateToGraph(
                    PaymentUriHandler.getUriFromData(paymentData), this
                )
            }
            is ManageBalanceFragmentEvent.ClickOnCashInWithSpei -> {
                navCoordinator.navigateToGraph(
                    Features.CASH_IN.startUri, this
                )
            }
            is ManageBalanceFragmentEvent.ShowMandatoryCurp -> {
                navCoordinator.navigateToGraph(
                    Features.MANDATORY_CURP.startUri, this
                )
            }
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Back on the start screen ends the flow through the coordinator; on any other screen it
        // pops a single screen.
        if (startDestination == screenEvent) navCoordinator.onFinishFlow(screenEvent) else navController.navigateUp()
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        when (eventResult) {
            is PaymentFragmentName, PickContactsFragmentName, ReceiverListFragmentName, MandatoryCurpInformationFragmentEvent.OnCurpSaved -> {
                // Returning from payment, contacts, receivers or a saved CURP pops back to the
                // balance screen without removing it from the stack.
                navController.popBackStack(R.id.manageBalanceFragment, inclusive = false)
            }
            is PaymentPreviewFragmentEvent.PaymentSuccess -> {
                // A successful payment ends the whole flow instead of returning to the balance
                // screen.
                navCoordinator.onFinishFlow(eventResult)
            }
            is MandatoryCurpFragmentName, is MandatoryCurpFragmentEvent.OnClickClose -> {
                // Leaving or closing the mandatory CURP screen also ends the flow.
                navCoordinator.onFinishFlow(eventResult)
            }
            else -> {
                // Any other result pops one screen.
                navController.navigateUp()
            }
        }
    }

    private fun initData() {
        startDestination = ManageBalanceFragmentName
    }
}
