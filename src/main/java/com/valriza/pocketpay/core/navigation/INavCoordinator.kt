/*
 * Contract for the activity-level coordinator that fragments and bottom sheets call to start
 * flows, switch graphs, return results and show dialogs, blockers, support, web views and sharing.
 * It also inherits BackStackListener, whose onBack the base fragment and bottom sheet call with
 * their current screen on each system back press. Those base classes send events through
 * onScreenEvent and forward messages through showMessage, so the coordinator is the single point
 * where navigation requests meet.
 */
package com.valriza.pocketpay.core.navigation

import android.net.Uri
import com.valriza.pocketpay.appblocker.expiredPassword.model.BlockerExpiredPassword
import com.valriza.pocketpay.appblocker.kyc.model.BlockerExpiredKYC
import com.valriza.pocketpay.appblocker.tyc.model.BlockerExpiredTyC
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.home.HomeFragment
import com.valriza.pocketpay.profileincomplete.screen.ApplicationBlockerAction

interface INavCoordinator :
    BackStackListener {
    /**
     * The base fragment whose screen is currently shown, or null when none is set.
     */
    var currentFragment: NavigationFragment?
    val sessionActive: Boolean
    /**
     * The class names of the graphs on the stack, in a new list.
     */
    fun getNavStack(): ArrayList<String>
    var homeFragment: HomeFragment?

    fun setStartDestination(screenName: ScreenEvent)
    fun onFinishFlow(eventResult: ScreenEvent)
    fun onDialogEvent(screenEvent: ScreenEvent)

    fun tryToShowAppReviewAlert()
    fun showApplicationBlocker(action: ApplicationBlockerAction)
    fun showExpiredKYCBlocker(action: BlockerExpiredKYC)
    fun showExpiredTyCBlocker(action: BlockerExpiredTyC)
    fun showExpiredPasswordBlocker(action: BlockerExpiredPassword)
    /**
     * Both graph and originGraph may be null, and originGraph defaults to null.
     */
    fun navigateToGraph(uri: Uri, graph: FlowGraph?, originGraph: ScreenEvent?=null)

    /**
     * backTo is a fragment ID. backToFragmentName has no default, so callers must pass it.
     */
    fun navigateBackWithResult(
        result: ScreenEvent,
        /**Fragment ID*/
        backTo: Int? = null,
        backToFragmentName: ScreenEvent
    )

    /**
     * NavigationFragment.showMessage passes all eight arguments through in this same order.
     */
    fun showMessage(
        title: String,
        body: String,
        emoji: CharSequence? = null,
        listener: MessageDialog.MessageDialogListener? = null,
        buttonText: String? = null,
        tag: String = "",
        withCancelButton: Boolean = false,
        buttonCancelText: String? = null
    )

    /**
     * NavigationFragment passes getScreen().toString() as the screen name.
     */
    fun showSupport(screenName: String)

    fun showLoginSession(showExpiredExplanation: Boolean = false)

    /**
     * Hands a result to a specific receiver instead of to the current screen.
     */
    fun onResultFragment(fragmentReceiverResult: FragmentResult, result: ScreenEvent)

    /**
     * Entry point for postScreenEvent in NavigationFragment and NavigationBottomSheet.
     */
    fun onScreenEvent(screenEvent: ScreenEvent)

    fun showError(errorMessage: String)
    fun showWebView(title: String, url: String)
    fun showShareApp()
}
