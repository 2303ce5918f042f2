/*
 * Builds navigation directions for the PayToAny graph, mostly by forwarding each call to the
 * function of the same name in MainGraphDirections with unchanged arguments. The one exception is
 * the add-card CLABE action numbered 2, which this class builds itself from its own action id
 * instead of asking the main graph. All functions are reached statically through the companion
 * object, and none keeps state, so call order does not matter.
 */
package com.valriza.pocketpay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means no instance is ever made; the companion functions are the only
 * entry point.
 */
class PayToAnyGraphDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle. A
     * destination that needs arguments therefore gets none from this action, and the id must
     * resolve from the graph being navigated.
     */
    fun actionGlobalAddCardClabeGraph2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_add_card_clabe_graph2)

    /**
     * When called with no argument, showExpiredExplanation is false, and that value is what
     * reaches the main graph's function.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is forwarded unchecked, so an empty string reaches the main graph as is;
     * the expired-terms, password and KYC blockers below behave the same way.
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

    /**
     * This numbered add-card action is delegated to MainGraphDirections, unlike the numbered-2
     * action above, which this class builds itself.
     */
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

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MainGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        MainGraphDirections.actionGlobalAccountStatementGraph()

    /**
     * Each argument-free delegate, ending with this one, returns exactly what the main graph's
     * function returns.
     */
    fun actionGlobalSwapGroupGraph(): NavDirections = MainGraphDirections.actionGlobalSwapGroupGraph()
  }
}
