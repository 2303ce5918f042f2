/*
 * Builds the NavDirections values used to leave the home screen. Builders named HomeFragmentTo
 * wrap a local action id in an ActionOnlyNavDirections, which carries no arguments. The Global
 * builders forward to MainGraphDirections and return what it builds, passing their arguments
 * through unchanged. Nothing is stored and the local builders create a new object on each call, so
 * callers can ask for directions at any time and in any order.
 */
package com.valriza.pocketpay.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valriza.pocketpay.MainGraphDirections
import com.valriza.pocketpay.R

/**
 * The private constructor stops any instance from being made, so every builder is reached through
 * the companion, as in HomeFragmentDirections.actionHomeFragmentToPayToAnyGraph().
 */
class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * Each local builder only names an action id from R. If that id is not an action reachable
     * from the current destination, navigating with it fails at run time, not at compile time.
     */
    fun actionHomeFragmentToActivateSwapCardGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_activate_swap_card_graph)

    fun actionHomeFragmentToSwapCardSectionGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_swap_card_section_graph)

    fun actionHomeFragmentToPayToAnyGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_pay_to_any_graph)

    fun actionHomeFragmentToSwapCreditGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_swap_credit_graph)

    fun actionHomeFragmentToSwapKeyInstallationGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_swap_key_installation_graph)

    fun actionHomeFragmentToEditProfileGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_edit_profile_graph)

    fun actionHomeFragmentToScannerQrGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_scanner_qr_graph)

    fun actionHomeFragmentToRequestMoneyGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_request_money_graph)

    fun actionHomeFragmentToManageBalanceGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_manage_balance_graph)

    fun actionHomeFragmentToCashInClabeGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_cash_in_clabe_graph)

    fun actionHomeFragmentToPayWithQrGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_pay_with_qr_graph)

    /**
     * showExpiredExplanation defaults to false, so actionGlobalLoginSessionFragment() and
     * actionGlobalLoginSessionFragment(false) ask for the same thing, while true is forwarded as
     * is.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginSessionFragment(
      showExpiredExplanation )

    /**
     * url and title are forwarded in this order. Both are String, so a call site that swaps them
     * still compiles but sends the title as the url.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is passed through without any check here. The three blocker builders below
     * take their action the same way.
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
     * Edit profile has two builders: actionHomeFragmentToEditProfileGraph above names
     * R.id.action_homeFragment_to_edit_profile_graph, and this one delegates. Pay with QR and swap
     * key installation are built the same two ways, so editing one builder leaves its twin as it
     * is.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalProfileGraph()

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
