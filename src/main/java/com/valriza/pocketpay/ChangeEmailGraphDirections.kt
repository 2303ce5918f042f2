/*
 * Lets code inside the change-email graph reach the global navigation actions through this class
 * name. Each function is a one-line delegation to the same-named function of MainGraphDirections,
 * with identical arguments and return value. No state is kept, and no call depends on another.
 * Destinations and argument handling live entirely in MainGraphDirections, so a signature change
 * there must be copied here by hand.
 */
package com.valriza.pocketpay

import androidx.navigation.NavDirections

/**
 * The constructor is private, so this class cannot be instantiated and acts only as a holder for
 * its companion functions.
 */
class ChangeEmailGraphDirections private constructor() {
  companion object {
    /**
     * When the caller gives no value, false is passed on explicitly, so the default set here
     * overrides whatever default MainGraphDirections declares.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both strings go through unchanged; nothing here checks their content.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action argument is relayed as is, the same as in the three expiry-blocker functions that
     * follow.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MainGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here down, every function is argument-free and simply returns MainGraphDirections'
     * action of the same name.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections = MainGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        MainGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        MainGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        MainGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        MainGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        MainGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        MainGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        MainGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        MainGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MainGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        MainGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapGroupGraph()
  }
}
