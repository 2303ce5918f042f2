/*
 * Routes navigation for the security section flow. consumeEvent turns the fragment's click events
 * into jumps to other feature graphs through the coordinator, and passes itself along so that
 * results come back to onNavigationResult. Back presses and returned results either end the flow
 * through the coordinator or move within the local NavController. The start destination is set in
 * init and can be replaced through setStartDestination, and onBack compares against it.
 */
package com.valriza.pocketpay.securitysection.presentation.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.R
import com.valriza.pocketpay.beneficiaries.presentation.ui.BeneficiaryInfoFragmentName
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.securitysection.presentation.ui.SecuritySectionFragmentEvent
import com.valriza.pocketpay.securitysection.presentation.ui.SecuritySectionFragmentName
import com.valriza.pocketpay.userpassword.navigation.UserPasswordUriHandler

class SecuritySectionGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * onBack compares against this by equality, and init fills it so that onBack never reads an
     * uninitialized lateinit.
     */
    private lateinit var startDestination: ScreenEvent

    init {
        initData() 
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is SecuritySectionFragmentEvent.OnClickPassword -> {
                // The fragment's chosen action name, such as CREATE or CHANGE, is encoded into the
                // password flow's URI.
                val uri = UserPasswordUriHandler.getUriFromData(screenEvent.action.name)
                navCoordinator.navigateToGraph(uri, this)
            }

            SecuritySectionFragmentEvent.ChangeEmail -> {
                navCoordinator.navigateToGraph(Features.CHANGE_EMAIL.startUri, graph = this)
            }

            SecuritySectionFragmentEvent.ShowBeneficiaries -> {
                navCoordinator.navigateToGraph(Features.BENEFICIARIES.startUri, graph = this)
            }
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Back on the start screen finishes the whole flow; on any other screen it steps back one
        // destination.
        if (screenEvent == startDestination) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        if (eventResult == BeneficiaryInfoFragmentName) {
            // Coming back from beneficiary info pops every destination above the security section
            // screen and keeps that screen, because inclusive is false.
            navController.popBackStack(R.id.securitySectionFragment, false)
        } else {
            navController.navigateUp()
        }
    }

    private fun initData() {
        startDestination = SecuritySectionFragmentName
    }
}
