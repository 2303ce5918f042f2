/*
 * Turns swap key screen events into navigation: start-destination and menu events become
 * NavDirections passed to NavController.navigate, the installation-finished event goes to the
 * coordinator's onFinishFlow, and a pin-modified event either ends the flow or pops a screen. The
 * only state, startDestination, starts as the installation screen via init and can be replaced
 * later by setStartDestination. Both onBack and the pin handler compare incoming events against
 * it.
 */
package com.valriza.pocketpay.swapkey.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapkey.screen.SwapKeyFragmentDirections
import com.valriza.pocketpay.swapkey.screen.SwapKeyFragmentEvent
import com.valriza.pocketpay.swapkey.screen.SwapKeyInstallationFragmentEvent
import com.valriza.pocketpay.swapkey.screen.SwapKeyInstallationFragmentName
import com.valriza.pocketpay.swapkey.screen.SwapKeyPinFragmentEvent
import com.valriza.pocketpay.swapkey.screen.SwapKeyPinFragmentName
import com.valriza.pocketpay.swapkey.screen.SwapKeyStartDestinationFragmentDirections
import com.valriza.pocketpay.swapkey.screen.SwapKeyStartDestinationFragmentEvent

class SwapKeyInstallationGraph (
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * Nullable by type, yet init assigns it and the setter takes only non-null values, so it is
     * never null after construction.
     */
    private var startDestination: ScreenEvent? = null

    init {
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        this.startDestination = screenName
    }


    override fun consumeEvent(screenEvent: ScreenEvent) {
        // There is no else branch, so an event matching none of these cases is dropped without
        // navigating.
        when (screenEvent) {
            is SwapKeyStartDestinationFragmentEvent -> processStartDestinationEvents(screenEvent)
            is SwapKeyInstallationFragmentEvent.OnFinishInstallation -> navCoordinator.onFinishFlow(
                screenEvent
            )
            is SwapKeyFragmentEvent -> processMenuEvents(screenEvent)
            is SwapKeyPinFragmentEvent -> processPinEvents(screenEvent)
        }
    }

    private fun processStartDestinationEvents(event: SwapKeyStartDestinationFragmentEvent) {
        val navigationAction: NavDirections = when (event) {
            SwapKeyStartDestinationFragmentEvent.ShowNeedSetPin ->
                SwapKeyStartDestinationFragmentDirections.actionSwapKeyStartDestinationFragmentToSwapKeyPinFragment(
                    "ACTION_ADD_PIN"
                )
            SwapKeyStartDestinationFragmentEvent.ShowMenu ->
                SwapKeyStartDestinationFragmentDirections.actionSwapKeyStartDestinationFragmentToSwapKeyFragment()
            SwapKeyStartDestinationFragmentEvent.ShowInstallation ->
                SwapKeyStartDestinationFragmentDirections.actionSwapKeyStartDestinationFragmentToSwapKeyInstallationFragment()
        }
        navController.navigate(navigationAction)
    }

    private fun processMenuEvents(event: SwapKeyFragmentEvent) {
        // Nullable by type, yet all four branches yield a direction, so the let below navigates
        // for every SwapKeyFragmentEvent.
        val navigationAction: NavDirections? = when(event){
            SwapKeyFragmentEvent.ClickSwapKeyInstallation ->
                SwapKeyFragmentDirections.actionSwapKeyFragmentToSwapKeyInstallationFragment()
            SwapKeyFragmentEvent.ClickSwapKeyShowPin ->
                SwapKeyFragmentDirections.actionSwapKeyFragmentToSwapKeyShowPinFragment()
            SwapKeyFragmentEvent.ClickSwapKeyAddPin ->
                SwapKeyFragmentDirections.actionSwapKeyFragmentToSwapKeyPinFragment("ACTION_ADD_PIN")
            // Same destination as add-pin; the action string is the only difference passed along.
            SwapKeyFragmentEvent.ClickSwapKeyChangePin ->
                SwapKeyFragmentDirections.actionSwapKeyFragmentToSwapKeyPinFragment("ACTION_CHANGE_PIN")
        }

        navigationAction?.let { navController.navigate(it) }

    }

    private fun processPinEvents(event: SwapKeyPinFragmentEvent) {
        when(event){
            SwapKeyPinFragmentEvent.SwapkeyPinHasBeenModified ->

                if(startDestination == SwapKeyPinFragmentName){
                    navCoordinator.onFinishFlow(event)
                } else {
                    navController.navigateUp()
                }

        }
    }

    override fun onBack(screenEvent: ScreenEvent) {

        // Example: with the default start, back from SwapKeyInstallationFragmentName finishes the
        // flow, while back from SwapKeyFragmentName pops one screen.
        if(startDestination == screenEvent){
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {

    }

    private fun initData() {
        startDestination = SwapKeyInstallationFragmentName
    }

}
