/*
 * Routes the beneficiaries flow's screen events to navigation calls. consumeEvent checks the
 * event's type, and only the explanation screen's add-beneficiaries click leads to a navigate
 * call. onBack passes the event to the coordinator to finish the flow. onNavigationResult pops the
 * back stack down to the home destination. The start destination defaults to the explanation
 * screen's name, and setStartDestination replaces it.
 */
package com.valriza.pocketpay.beneficiaries.presentation.navigation

import com.valriza.pocketpay.R
import com.valriza.pocketpay.beneficiaries.presentation.ui.BeneficiariesExplanationFragmentDirections
import com.valriza.pocketpay.beneficiaries.presentation.ui.BeneficiariesExplanationFragmentEvent
import com.valriza.pocketpay.beneficiaries.presentation.ui.BeneficiariesExplanationFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import androidx.navigation.NavController

class BeneficiariesGraph(
    private val navCoordinator: NavigationCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * Holds the explanation screen's name until setStartDestination overwrites it with whatever
     * ScreenEvent it is given.
     */
    private var startDestination: ScreenEvent = BeneficiariesExplanationFragmentName

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        // This when is a statement with no else branch, so an event of any other type is dropped
        // without effect.
        when (screenEvent) {
            is BeneficiariesExplanationFragmentEvent -> navigationBeneficiariesExplanation(screenEvent)
        }
    }

    private fun navigationBeneficiariesExplanation(screenEvent: BeneficiariesExplanationFragmentEvent) {
        when (screenEvent) {
            // This click moves to the beneficiaries screen through the local action id; the else
            // branch lets any other case of the sealed class be added without a navigation.
            BeneficiariesExplanationFragmentEvent.OnClickAddBeneficiaries -> navController.navigate(
                BeneficiariesExplanationFragmentDirections
                    .actionBeneficiariesExplanationFragmentToBeneficiariesFragment())
            else -> { /* No-op */ }
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        navCoordinator.onFinishFlow(screenEvent)
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // With inclusive set to false, every entry above homeFragment is popped and home stays on
        // top. eventResult is never read, so every result ends the same way.
        navController.popBackStack(R.id.homeFragment, false)
    }
}
