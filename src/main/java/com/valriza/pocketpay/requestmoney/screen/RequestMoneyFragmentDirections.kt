/*
 * Lets code that holds this screen's class reach the global navigation actions of the
 * request-money graph. Each companion function only forwards its arguments, unchanged and in the
 * same order, to the function of the same name on RequestMoneyGraphDirections and returns the
 * NavDirections it gets back. Nothing is stored, so the calls share no state and need no
 * particular order.
 */
package com.valriza.pocketpay.requestmoney.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.RequestMoneyGraphDirections

/**
 * The private constructor keeps the class from being instantiated, so callers use the companion
 * functions directly.
 */
class RequestMoneyFragmentDirections private constructor() {
  companion object {
    /**
     * showExpiredExplanation defaults to false, so actionGlobalLoginSessionFragment() and
     * actionGlobalLoginSessionFragment(false) forward the same value.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = RequestMoneyGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both url and title are required non-null Strings and are forwarded with url first, then
     * title.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This action and the next three each take one action string, which is passed through
     * untouched.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here to the end, every action takes no arguments and only delegates, so changing one
     * means changing the RequestMoneyGraphDirections function it calls.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * The numeric suffixes are part of the forwarded names and must match
     * RequestMoneyGraphDirections exactly.
     */
    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalSwapGroupGraph()
  }
}
