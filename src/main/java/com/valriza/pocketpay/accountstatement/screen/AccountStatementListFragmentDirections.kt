/*
 * Builds navigation actions for this screen by forwarding each call to the matching global action
 * in AccountStatementGraphDirections. The private constructor means callers use only the companion
 * functions, and no instance is ever created. Arguments are passed along unchanged, so the graph
 * object decides what each action carries and where it leads. Adding a destination means adding a
 * matching function here that forwards the same parameters.
 */
package com.valriza.pocketpay.accountstatement.screen

import androidx.navigation.NavDirections

class AccountStatementListFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument, showExpiredExplanation is false, so the login screen opens without the
     * expired-session explanation.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is forwarded unchanged, and so is the action string of each blocker action
     * below.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * The graph actions from here down take no arguments and just return the graph's
     * NavDirections.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        com.valriza.pocketpay.AccountStatementGraphDirections.actionGlobalSwapGroupGraph()
  }
}
