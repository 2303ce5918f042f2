/*
 * Exposes, through a companion object, the global navigation actions available from the payment
 * preview screen. Each one returns the matching NavDirections from PayToAnyGraphDirections
 * unchanged. The class cannot be instantiated, so callers use only the companion functions.
 * Parameters are passed straight through, and only the login session action has a default.
 */
package com.valriza.pocketpay.payment.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.PayToAnyGraphDirections

class PaymentPreviewFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the action object without navigating. A caller must pass it to a NavController for
     * the screen to change.
     */
    fun actionGlobalAddCardClabeGraph2(): NavDirections =
        PayToAnyGraphDirections.actionGlobalAddCardClabeGraph2()

    /**
     * Omitting the flag gives the same NavDirections as passing false explicitly.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        PayToAnyGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are forwarded in that order. Swapping them at a call site still compiles but
     * fills the wrong arguments.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This action and the three blocker actions below each take one action string with no default
     * and forward it unchanged.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * AddCardClabeGraph2 and AddCardClabeGraph5 are distinct actions in PayToAnyGraphDirections,
     * so each wrapper must stay mapped to its own counterpart.
     */
    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        PayToAnyGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        PayToAnyGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        PayToAnyGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        PayToAnyGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        PayToAnyGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalSwapGroupGraph()
  }
}
