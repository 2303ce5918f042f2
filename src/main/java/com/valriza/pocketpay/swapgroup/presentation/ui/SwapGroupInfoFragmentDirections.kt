/*
 * Supplies navigation actions for the swap group info screen by forwarding every call to the
 * matching factory on SwapGroupGraphDirections, so this screen reaches the same global
 * destinations as the rest of its graph. Each method returns a NavDirections that the caller hands
 * to a NavController, with parameters passed through unchanged and in the same order. No state is
 * kept, so calls can be made in any order.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import androidx.navigation.NavDirections
import com.valriza.pocketpay.SwapGroupGraphDirections

/**
 * The private constructor rules out instances, so callers use the companion functions as
 * static-style factories.
 */
class SwapGroupInfoFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults to false, so callers that omit the flag get the same action as passing false
     * explicitly.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        SwapGroupGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both strings are forwarded as-is, and empty or malformed values are not checked here before
     * they reach the target destination.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is passed through untouched, and how it is interpreted is left to
     * SwapGroupGraphDirections and the destination.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here on the factories take no arguments, so each call yields an action that carries no
     * extra arguments of its own.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        SwapGroupGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        SwapGroupGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        SwapGroupGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        SwapGroupGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapGroupGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalSwapGroupGraph()
  }
}
