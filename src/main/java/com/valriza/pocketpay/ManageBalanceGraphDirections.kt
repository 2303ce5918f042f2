/*
 * Collects the navigation actions that can be reached from the balance-management graph. Two
 * factories, for pay_to_any_graph and cash_in_clabe_graph, build argument-free
 * ActionOnlyNavDirections here. Every other factory passes its arguments unchanged to the
 * same-named MainGraphDirections factory, so both classes return equal directions for the same
 * inputs. Argument keys and Bundle layout are therefore defined only in MainGraphDirections.
 */
package com.valriza.pocketpay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * No instances can be made, and callers use the companion functions directly.
 */
public class ManageBalanceGraphDirections private constructor() {
  public companion object {
    /**
     * This uses action_global_pay_to_any_graph, which is a different ID from the
     * action_global_pay_to_any_graph3 reached through actionGlobalPayToAnyGraph3 below. The two
     * are not interchangeable.
     */
    public fun actionGlobalPayToAnyGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_pay_to_any_graph)

    public fun actionGlobalCashInClabeGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_cash_in_clabe_graph)

    /**
     * This default is declared separately from the one in MainGraphDirections, because the value
     * is always passed on explicitly. If only one default is changed, a call with no argument
     * gives different results in the two classes.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MainGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here on, the argument-free factories only forward their calls, so the action ID each
     * one resolves to is chosen in MainGraphDirections.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        MainGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        MainGraphDirections.actionGlobalAddCardClabeGraph5()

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
