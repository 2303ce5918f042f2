/*
 * Exposes the help graph's global navigation actions. Each function passes its arguments unchanged
 * to the function of the same name on HelpGraphDirections and returns the NavDirections it builds.
 */
package com.valriza.pocketpay.help.presentation.ui

import androidx.navigation.NavDirections

import com.valriza.pocketpay.HelpGraphDirections

/**
 * The private constructor means the class is only used through its companion functions.
 */
class HelpFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument, showExpiredExplanation is false.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        HelpGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are passed in this order and must match the order HelpGraphDirections expects.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        HelpGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is passed through without being checked.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        HelpGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        HelpGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        HelpGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        HelpGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * Actions that open a whole graph take no arguments.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        HelpGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        HelpGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        HelpGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * Numbered suffixes are kept exactly as HelpGraphDirections names them, so a rename on either
     * side breaks this call.
     */
    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        HelpGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        HelpGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        HelpGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        HelpGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        HelpGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        HelpGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        HelpGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        HelpGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        HelpGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        HelpGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        HelpGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        HelpGraphDirections.actionGlobalAccountStatementGraph()

    /**
     * This is like the other graph actions: it has no arguments and only forwards.
     */
    public fun actionGlobalSwapGroupGraph(): NavDirections =
        HelpGraphDirections.actionGlobalSwapGroupGraph()
  }
}
