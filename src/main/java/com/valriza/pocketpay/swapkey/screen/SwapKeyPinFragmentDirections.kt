/*
 * Gives the PIN screen its navigation actions by forwarding each call to the same-named function
 * of SwapKeyInstallationGraphDirections, so every action returns the NavDirections that the
 * graph-level object builds. The functions only forward: they add no logic and pass their
 * arguments through unchanged and in the same order. Callers hand the result to a NavController.
 * Nothing is shared between calls, so they can be made in any order.
 */
package com.valriza.pocketpay.swapkey.screen

import androidx.navigation.NavDirections

import com.valriza.pocketpay.SwapKeyInstallationGraphDirections

/**
 * The private constructor means this class is never instantiated, so callers reach the actions
 * only through the companion object.
 */
class SwapKeyPinFragmentDirections private constructor() {
  companion object {
    /**
     * The default of false lets callers omit the flag, and the value is forwarded as given.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both strings are passed positionally, so swapping url and title here would swap them at the
     * destination.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is forwarded untouched, and the same holds for the three blocker actions
     * below.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * Numeric suffixes such as 5, 3 and 3 below must match the target function names exactly,
     * because each call resolves to a same-named function.
     */
    fun actionGlobalAddCardClabeGraph5(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalSwapGroupGraph()
  }
}
