/*
 * Routes navigation for the profile menu. The coordinator hands this graph screen events, and each
 * menu click is sent back to the coordinator as a request to open another feature's graph by its
 * start URI, with this graph passed as the caller. A back press either moves up within this
 * graph's NavController or, at the start destination, hands control back to the coordinator. A
 * result from another flow unwinds the back stack to the profile menu.
 */
package com.valriza.pocketpay.profile.navigation

import androidx.navigation.NavController
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.FlowGraph
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.profile.screen.ProfileMenuFragmentEvent
import com.valriza.pocketpay.profile.screen.ProfileMenuFragmentName

class ProfileGraph(private val navCoordinator: INavCoordinator, private val navController: NavController) :
    FlowGraph {
    /**
     * Set in init, so it is never read before it has a value; setStartDestination can replace it,
     * which changes where onBack ends the flow.
     */
    private lateinit var startDestination: ScreenEvent

    init {
        initData()
    }

    private fun initData() {
        startDestination = ProfileMenuFragmentName
    }

    override fun setStartDestination(screenName: ScreenEvent) {
        startDestination = screenName
    }

    /**
     * Events that are not listed below, such as ProfileMenuFragmentName, match no branch and have
     * no effect.
     */
    override fun consumeEvent(screenEvent: ScreenEvent) {
        when (screenEvent) {
            ProfileMenuFragmentEvent.OnClickHelp -> {
                navCoordinator.navigateToGraph(Features.HELP_SECTION.startUri, this)
            }
            ProfileMenuFragmentEvent.OnClickSecuritySection -> {
                navCoordinator.navigateToGraph(Features.SECURITY_SECTION.startUri, this)
            }
            ProfileMenuFragmentEvent.OnClickEditProfile -> {
                navCoordinator.navigateToGraph(Features.EDIT_PROFILE.startUri, this)
            }
            ProfileMenuFragmentEvent.OnClickShowQR -> {
                navCoordinator.navigateToGraph(Features.SHOW_QR.startUri, this)
            }
            ProfileMenuFragmentEvent.OnClickEnterPromoCode -> {
                navCoordinator.navigateToGraph(Features.ADD_PROMO_CODE.startUri, this)
            }
            ProfileMenuFragmentEvent.OnClickValidateIdentity -> {
                navCoordinator.navigateToGraph(Features.VALIDATE_IDENTITY.startUri, this)
            }
            ProfileMenuFragmentEvent.OnClickSwapKey -> {
                navCoordinator.navigateToGraph(Features.SWAP_KEY.startUri, this)
            }

        }
    }

    override fun onBack(screenEvent: ScreenEvent) {
        // For example, with the default start, a back event of ProfileMenuFragmentName ends the
        // flow, and any other event navigates up.
        if (startDestination == screenEvent) {
            // Finish graph by giving back control to NavCoordinator
            navCoordinator.onFinishFlow(screenEvent)
        } else {
            navController.navigateUp()
        }
    }

    override fun onNavigationResult(eventResult: ScreenEvent) {
        // The result is ignored. Passing false for inclusive pops the screens above the profile
        // menu but keeps the menu itself on top.
        navController.popBackStack(R.id.profileMenuFragment, false)
    }
}
