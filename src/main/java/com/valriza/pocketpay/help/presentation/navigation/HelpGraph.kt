/*
 * Turns Help screen events into navigation to other feature graphs and decides whether a back
 * press ends the whole flow or pops one screen. Each HelpFragmentEvent maps to one Features entry,
 * whose startUri goes to navCoordinator.navigateToGraph together with this graph. The start
 * destination defaults to HelpFragmentName when the graph is built, and setStartDestination can
 * replace it. onBack compares against that value.
 */
package com.valriza.pocketpay.help.presentation.navigation

import androidx.navigation.NavController

import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.help.presentation.ui.HelpFragmentEvent
import com.valriza.pocketpay.help.presentation.ui.HelpFragmentName

class HelpGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * This is assigned in init, so it holds a value before any override can read it.
     */
    private lateinit var startDestination: ScreenEvent

    init {
        initData()
    }

    private fun initData() {
        startDestination = HelpFragmentName
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        // The when is a statement, so any ScreenEvent that is not one of the ten HelpFragmentEvent
        // objects is ignored.
        when (screenEvent) {
            is HelpFragmentEvent.ShowFaqs -> {
                navCoordinator.navigateToGraph(Features.FAQS.startUri, this)
            }
            is HelpFragmentEvent.ShowTerms -> {
                navCoordinator.navigateToGraph(Features.TERMS_AND_CONDITIONS.startUri, this)
            }
            is HelpFragmentEvent.ShowPrivacy -> {
                navCoordinator.navigateToGraph(Features.PRIVACY_POLICIES.startUri, this)
            }
            is HelpFragmentEvent.ShowRegulation -> {
                navCoordinator.navigateToGraph(Features.REGULATION.startUri, this)
            }
            is HelpFragmentEvent.ShowBEF -> {
                navCoordinator.navigateToGraph(Features.BEF.startUri, this)
            }
            is HelpFragmentEvent.ShowSecurity -> {
                // The security row opens the REGULATION_SECURITY feature, not a separate security
                // entry.
                navCoordinator.navigateToGraph(Features.REGULATION_SECURITY.startUri, this)
            }
            is HelpFragmentEvent.ShowUNE -> {
                navCoordinator.navigateToGraph(Features.UNE.startUri, this)
            }
            is HelpFragmentEvent.ShowBoardOfDirectors -> {
                navCoordinator.navigateToGraph(Features.BOARD_OF_DIRECTORS.startUri, this)
            }
            is HelpFragmentEvent.ShowRisk -> {
                navCoordinator.navigateToGraph(Features.RISK.startUri, this)
            }
            is HelpFragmentEvent.ShowCost -> {
                navCoordinator.navigateToGraph(Features.COST.startUri, this)
            }
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // This uses equals. With the default start, back from HelpFragmentName finishes the flow,
        // and back from any other screen only pops one entry from navController.
        if (screenEvent == startDestination) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    /**
     * Results from other graphs are ignored here.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {

    }
}
