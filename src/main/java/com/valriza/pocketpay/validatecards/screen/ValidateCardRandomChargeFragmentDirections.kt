/*
 * Lists the global navigation actions that can be reached from the random-charge screen. Each
 * function passes its arguments unchanged to the factory of the same name on
 * ValidateCardGraphDirections and returns that NavDirections. Nothing is computed or checked here,
 * so a change to a destination or its arguments has to be made in ValidateCardGraphDirections. The
 * class cannot be instantiated, and only its companion functions are used.
 */
package com.valriza.pocketpay.validatecards.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.ValidateCardGraphDirections

/**
 * The private constructor leaves the companion as the only entry point.
 */
public class ValidateCardRandomChargeFragmentDirections private constructor() {
  public companion object {
    /**
     * showExpiredExplanation defaults to false, so a call with no argument forwards false.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = ValidateCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are forwarded in the same order, and neither is checked here.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is passed through as is, and the blocker actions below work the same way.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * This and every later function takes no arguments and only forwards the call.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ValidateCardGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        ValidateCardGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ValidateCardGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalSwapGroupGraph()
  }
}
