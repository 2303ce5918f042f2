/*
 * Gives this screen a typed set of global navigation actions, each returning the NavDirections
 * that SwapKeyInstallationGraphDirections builds. Every function only forwards its arguments in
 * the same order and adds no logic, so changing a target means changing the graph side. The
 * constructor is private, so the functions are reached only through the companion object.
 */
package com.valriza.pocketpay.swapkey.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.SwapKeyInstallationGraphDirections

class SwapKeyInstallationFragmentDirections private constructor() {
  companion object {
    /**
     * Callers that pass nothing get showExpiredExplanation set to false; the value goes through
     * unchanged.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = SwapKeyInstallationGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are both Strings and are passed in that order, so swapping them at a call site
     * still compiles.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is forwarded as given, the same single-String form used by the three
     * blocker actions below.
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
     * The functions from here on take no arguments and return the graph's directions directly.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalChangeEmailGraph()

    /**
     * This screen also exposes the global action into its own installation graph.
     */
    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalSwapGroupGraph()
  }
}
