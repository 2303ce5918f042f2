/*
 * Routes screen events for the create-user-password flow to the navigation coordinator and the
 * NavController. The start destination defaults to CreateUserPasswordFragmentName at construction,
 * and setStartDestination can replace it. Events reporting a created or changed password end the
 * flow. Back on the start destination also ends it, while back anywhere else pops one screen with
 * navigateUp.
 */
package com.valriza.pocketpay.userpassword.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragmentEvent
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragmentName

class CreateUserPasswordGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    /**
     * Null only until init assigns the default destination.
     */
    private var startDestination: ScreenEvent? = null

    init {
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * Both handled events finish the flow and pass the event itself to the coordinator; any other
     * event type is ignored.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        if (screenEvent is CreateUserPasswordFragmentEvent.PasswordHasBeenCreated)
            navCoordinator.onFinishFlow(screenEvent)
        else if (screenEvent is CreateUserPasswordFragmentEvent.PasswordHasBeenChanged)
            navCoordinator.onFinishFlow(screenEvent)
    }

    /**
     * Results returned from other screens trigger nothing in this flow.
     */
    override fun onNavigationResult(eventResult: ScreenEvent) {

    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Equality of the event decides the outcome. A back event from the first screen closes the
        // whole flow instead of popping past it.
        if (startDestination == screenEvent) {
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    private fun initData() {
        startDestination = CreateUserPasswordFragmentName
    }
}
