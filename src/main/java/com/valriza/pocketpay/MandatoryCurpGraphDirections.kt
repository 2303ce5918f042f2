/*
 * Builds navigation directions for the MandatoryCurp graph by forwarding every call to the
 * function of the same name in MainGraphDirections, with the same arguments. Whatever
 * NavDirections that function returns is handed back unchanged, so action ids and argument bundles
 * are defined only by the main graph. Callers reach the functions statically through the companion
 * object and pass the result to navigation. No state is kept between calls, so the functions can
 * be called in any order.
 */
package com.valriza.pocketpay

import androidx.navigation.NavDirections

/**
 * The private constructor keeps the class from being instantiated; only the companion functions
 * are meant to be used.
 */
class MandatoryCurpGraphDirections private constructor() {
  companion object {
    /**
     * showExpiredExplanation defaults to false, so a call with no argument forwards false, and an
     * explicit true is forwarded as true.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action text is passed through as given, with no check for empty or blank values; the
     * same holds for the three blocker functions below.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MainGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredKYC(action)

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

    fun actionGlobalPayWithQrGraph(): NavDirections = MainGraphDirections.actionGlobalPayWithQrGraph()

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

    /**
     * The action named after this class's own graph also comes from MainGraphDirections, so both
     * classes return the same directions for it.
     */
    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MainGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        MainGraphDirections.actionGlobalAccountStatementGraph()

    /**
     * Like every no-argument function here, this adds nothing to the bundle; any arguments come
     * from the main graph's function.
     */
    fun actionGlobalSwapGroupGraph(): NavDirections = MainGraphDirections.actionGlobalSwapGroupGraph()
  }
}
