/*
 * Provides the mandatory CURP information screen with its navigation actions, each as a
 * NavDirections value. Every function in the companion object forwards its arguments unchanged to
 * the function of the same name in MandatoryCurpGraphDirections. This lets the screen reach the
 * graph's global destinations through its own directions type without building actions itself. The
 * functions hold no state and can be called in any order.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.MandatoryCurpGraphDirections

/**
 * The constructor is private, so the class cannot be instantiated and is used only through its
 * companion object.
 */
class MandatoryCurpInformationFragmentDirections private constructor() {
  companion object {
    /**
     * When the caller omits the flag it defaults to false, and that value is forwarded to the
     * graph action.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MandatoryCurpGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * The URL and title are both required and are passed on in the same order.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This and the next three blocker actions take a single action string and forward it as is.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * The functions from here on take no arguments, so the returned directions carry only the
     * destination.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * Names with numeric suffixes are kept exactly as they stand because each must match the graph
     * function it calls.
     */
    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalSwapGroupGraph()
  }
}
