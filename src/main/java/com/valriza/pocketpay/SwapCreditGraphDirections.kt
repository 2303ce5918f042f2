/*
 * Supplies NavDirections for navigation started from the swap credit graph. One method builds its
 * own action-only direction from a resource ID. Every other method delegates to the same-named
 * MainGraphDirections method and returns its result unchanged. Callers pass the returned value to
 * a NavController. The class holds no state, so calls can happen in any order.
 */
package com.valriza.pocketpay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Only the companion methods are usable, since the private constructor prevents creating an
 * instance.
 */
class SwapCreditGraphDirections private constructor() {
  companion object {
    /**
     * Unlike the rest, this action takes R.id.action_global_add_card_clabe_graph4 directly.
     * Renaming or removing that ID in the navigation resources breaks compilation here rather than
     * in MainGraphDirections. ActionOnlyNavDirections supplies an empty argument Bundle.
     */
    public fun actionGlobalAddCardClabeGraph4(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_add_card_clabe_graph4)

    /**
     * The false default is applied in this wrapper before delegating, and an explicit true is
     * forwarded as given.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are forwarded in that order. Swapping them at a call site still compiles,
     * because both are String.
     */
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

    public fun actionGlobalEditProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        MainGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * This method is separate from actionGlobalAddCardClabeGraph4 above. It gets its action from
     * MainGraphDirections rather than from an R.id referenced here.
     */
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
