/*
 * Decides where back and result events lead within the account statement flow. Going back from the
 * current start destination ends the whole flow through the coordinator. Any other back event, and
 * every navigation result, pops one screen off the nav controller.
 */
package com.valriza.pocketpay.accountstatement.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.accountstatement.screen.AccountStatementListFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent

class AccountStatementGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {
    /**
     * Starts as the list screen until setStartDestination replaces it, and this value decides
     * which back press exits the flow.
     */
    private var startDestination: ScreenEvent = AccountStatementListFragmentName

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun onBack(screenEvent: ScreenEvent) {
        if (screenEvent == startDestination) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        navController.navigateUp()
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
    }
}
