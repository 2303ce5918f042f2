/*
 * Sends back presses within the edit-profile flow. A back from the screen recorded as the start
 * destination ends the whole flow through the coordinator, and any other screen steps up once on
 * the NavController. The start destination is set to the edit-profile screen at construction and
 * setStartDestination can replace it.
 */
package com.valriza.pocketpay.editprofile.presentation.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.editprofile.presentation.ui.EditProfileFragmentEvent
import com.valriza.pocketpay.editprofile.presentation.ui.EditProfileFragmentName

/**
 * The flow Graph that define how EditProfile flow works.
 */
class EditProfileGraph(
    private val navCoordinator: INavCoordinator,
    private val navController: NavController
) : FlowGraph {

    private lateinit var startDestination: ScreenEvent

    init {
        // Runs at construction, so onBack never reads the lateinit startDestination before it
        // holds a value.
        initData()
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is EditProfileFragmentEvent.OnSuccessUpdateProfile -> {
            }
        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // Plain equality, so passing the singleton EditProfileFragmentName finishes the flow while
        // any other event navigates up.
        if (startDestination == screenEvent)
            navCoordinator.onFinishFlow(screenEvent)
        else
            navController.navigateUp()
    }

    private fun initData() {
        startDestination = EditProfileFragmentName
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {

    }
}
