/*
 * Builds NavDirections for leaving the add-card warning screen. One local action leads to the
 * add-card screen and is built from a fixed action id with no arguments. Every other function is a
 * global action that delegates to AddCardClabeGraphDirections and passes its arguments through
 * unchanged. The private constructor leaves the companion's functions as the only way to use this
 * class.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.AddCardClabeGraphDirections
import com.valriza.pocketpay.R

class AddCardWarningFragmentDirections private constructor() {
  companion object {
    fun actionAddCardWarningFragmentToAddCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addCardWarningFragment_to_addCardFragment)

    /**
     * Numbered variants such as Graph2 and Graph3 delegate to separate functions, so keep each
     * numbered name matched to its counterpart.
     */
    fun actionGlobalValidateCardGraph2(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalValidateCardGraph2()

    /**
     * showExpiredExplanation defaults to false, so Kotlin callers can omit it.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        AddCardClabeGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are forwarded exactly as given, with no validation or encoding here.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        AddCardClabeGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is forwarded unchanged, as in the blocker actions below.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        AddCardClabeGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        AddCardClabeGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        AddCardClabeGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        AddCardClabeGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * Functions without parameters forward no arguments to their target.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalAccountStatementGraph()

    /**
     * Like the others, this only forwards the call. The functions share no state, so they can be
     * called in any order.
     */
    fun actionGlobalSwapGroupGraph(): NavDirections =
        AddCardClabeGraphDirections.actionGlobalSwapGroupGraph()
  }
}
