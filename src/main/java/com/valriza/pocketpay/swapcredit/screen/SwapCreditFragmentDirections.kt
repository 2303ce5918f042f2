/*
 * Exposes the global navigation actions that can be reached from the swap-credit screen as
 * static-style factory functions. Each function returns the NavDirections from the function of the
 * same name in SwapCreditGraphDirections, and passes its arguments on unchanged. The private
 * constructor leaves the companion as the only way to call them. A caller hands the result to a
 * NavController to move to the target graph or fragment, so the list sets which global
 * destinations this screen can open.
 */
package com.valriza.pocketpay.swapcredit.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.SwapCreditGraphDirections

/**
 * No instance can be created, so every call goes through the companion.
 */
class SwapCreditFragmentDirections private constructor() {
  companion object {
    /**
     * This and actionGlobalAddCardClabeGraph5 call different generated actions; choose the suffix
     * that matches the wanted destination instead of treating them as the same.
     */
    fun actionGlobalAddCardClabeGraph4(): NavDirections =
        SwapCreditGraphDirections.actionGlobalAddCardClabeGraph4()

    /**
     * The default is applied here, so callers who leave out the flag pass false to the generated
     * action.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        SwapCreditGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both strings are passed on unchanged, with no checking of the URL or title here.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapCreditGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is passed on unchanged; the same holds for the three blocker functions
     * below.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapCreditGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapCreditGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapCreditGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapCreditGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        SwapCreditGraphDirections.actionGlobalAddCardClabeGraph5()

    /**
     * Takes no card data. The validate-card route that does carry a card id goes through
     * ValidateCardUriHandler and SwapCreditGraph instead.
     */
    fun actionGlobalValidateCardGraph3(): NavDirections =
        SwapCreditGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        SwapCreditGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        SwapCreditGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapCreditGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalAccountStatementGraph()

    /**
     * The last of the pass-through functions; adding a destination means adding a matching
     * function here.
     */
    fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapCreditGraphDirections.actionGlobalSwapGroupGraph()
  }
}
