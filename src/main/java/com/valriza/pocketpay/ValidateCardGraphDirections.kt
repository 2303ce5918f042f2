/*
 * Hands out navigation actions to code inside the validate card graph, each as NavDirections ready
 * for a NavController. Each method calls the same-named MainGraphDirections method with the
 * caller's arguments and returns the result unchanged. Changing where an action leads, or what
 * arguments it carries, therefore happens in MainGraphDirections rather than here. No state is
 * kept between calls.
 */
package com.valriza.pocketpay

import androidx.navigation.NavDirections

/**
 * There is no public constructor; use the companion methods directly on the class.
 */
class ValidateCardGraphDirections private constructor() {
  companion object {
    /**
     * The default of false is supplied here when the caller names no flag.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Neither string is validated here, and the non-null String types keep null out only for
     * Kotlin callers.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MainGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredPassword(action)

    /**
     * The three blocker methods each take one action String and forward it unchanged, with no
     * check made here.
     */
    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredKYC(action)

    public fun actionGlobalEditProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        MainGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        MainGraphDirections.actionGlobalAddCardClabeGraph5()

    /**
     * This class also forwards actionGlobalValidateCardGraph3. It returns the MainGraphDirections
     * action rather than building one from a local ID.
     */
    public fun actionGlobalValidateCardGraph3(): NavDirections =
        MainGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        MainGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        MainGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        MainGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        MainGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        MainGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MainGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        MainGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapGroupGraph()
  }
}
