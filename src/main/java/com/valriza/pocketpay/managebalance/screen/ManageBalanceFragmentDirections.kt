/*
 * Exposes the global navigation actions of the manage-balance graph under this fragment's name.
 * Every function forwards straight to the matching function of ManageBalanceGraphDirections,
 * passes its arguments unchanged, and returns the NavDirections built there, which a caller hands
 * to a NavController. No state is held, and the companion object is the only entry point.
 */
package com.valriza.pocketpay.managebalance.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.ManageBalanceGraphDirections

/**
 * The private constructor keeps the class from being instantiated, so the actions are reached only
 * through the companion object.
 */
public class ManageBalanceFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalPayToAnyGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalPayToAnyGraph()

    public fun actionGlobalCashInClabeGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalCashInClabeGraph()

    /**
     * Callers that omit the flag get false; the value is passed through and not inspected here.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        ManageBalanceGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * The url and title are forwarded as given; no check is made here on their content.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ManageBalanceGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is forwarded unchanged, with no validation here.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ManageBalanceGraphDirections.actionGlobalProfileIncompleteFragment(action)

    /**
     * Like the other blocker actions, this takes an action string and builds the directions from
     * it without checking it.
     */
    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ManageBalanceGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ManageBalanceGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ManageBalanceGraphDirections.actionGlobalBlockerExpiredKYC(action)

    public fun actionGlobalEditProfileGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * Takes no arguments; the suffix is part of the name it forwards to unchanged.
     */
    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalValidateCardGraph3()

    /**
     * Separate from actionGlobalPayToAnyGraph above; the two call different functions of
     * ManageBalanceGraphDirections.
     */
    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        ManageBalanceGraphDirections.actionGlobalSwapGroupGraph()
  }
}
