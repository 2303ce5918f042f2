/*
 * Gives the swap-key show-PIN screen NavDirections factories for the app's global actions. Each
 * one passes its arguments unchanged to the function of the same name on
 * SwapKeyInstallationGraphDirections and returns that result. The class keeps no state, and its
 * constructor is private, so callers use only the companion functions. A caller builds a direction
 * here and hands it to a NavController; the target id and the argument bundle come entirely from
 * the graph-level object.
 */
package com.valriza.pocketpay.swapkey.screen

import androidx.navigation.NavDirections

import com.valriza.pocketpay.SwapKeyInstallationGraphDirections

class SwapKeyShowPinFragmentDirections private constructor() {
  companion object {
    /**
     * showExpiredExplanation defaults to false, so a call with no argument passes false through to
     * the login session action.
     */
    fun actionGlobalLoginSessionFragment(
      showExpiredExplanation: Boolean = false
    ): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * No check is made on url or title here; both are passed on in the same order they arrive.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This and the three blocker functions below pass the action string through unread, so any
     * value, including an empty string, reaches the graph-level function as given.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * The remaining functions take no arguments and return whatever the graph-level object returns
     * for the same name, so a change to a destination there changes it here as well.
     */
    fun actionGlobalEditProfileGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalSwapGroupGraph()
  }
}
