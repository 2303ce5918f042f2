/*
 * Builds NavDirections for moves out of the beneficiaries explanation screen. One local action, to
 * the beneficiaries screen, carries only its action id. Every other function forwards its
 * arguments unchanged to the matching MainGraphDirections global action, so callers can reach
 * those destinations through this screen's own class.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valriza.pocketpay.MainGraphDirections
import com.valriza.pocketpay.R

/**
 * The private constructor means only the companion's functions are called and no instance is
 * created.
 */
class BeneficiariesExplanationFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just this action id with no arguments. BeneficiariesGraph
     * navigates with it when the add-beneficiaries click arrives.
     */
    fun actionBeneficiariesExplanationFragmentToBeneficiariesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_beneficiariesExplanationFragment_to_beneficiariesFragment)

    /**
     * If showExpiredExplanation is omitted it is passed as false; otherwise the given value is
     * forwarded as is.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * The url and title are forwarded in the same order, with no checks on empty strings.
     */
    fun actionGlobalWebViewFragment(url: String, title: String):
        NavDirections = MainGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is forwarded as given. The three blocker actions below take and forward
     * their action strings the same way.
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
     * Each function from here on takes no arguments and returns the global action of the same
     * name.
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

    /**
     * This global action leads back to the explanation screen itself.
     */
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
