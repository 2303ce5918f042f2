/*
 * Builds the NavDirections objects a caller hands to a NavController to leave the swap-group start
 * destination. Two actions are local: one packs a group id and a transactions flag into a Bundle,
 * the other carries no arguments. Every other companion function forwards unchanged to
 * SwapGroupGraphDirections, so graph-wide actions are reachable under the same names. No state is
 * kept between calls.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.SwapGroupGraphDirections

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class SwapGroupStartDestinationFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal groupId and showTransactions compare equal.
   */
  private data class ActionSwapGroupStartDestinationFragmentToSwapGroupInfoFragment(
    val groupId: String,
    val showTransactions: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_swapGroupStartDestinationFragment_to_swapGroupInfoFragment

    /**
     * A new Bundle is built on each read, and both keys are always written, even when the flag is
     * false. Example: groupId "g1" with the default flag gives groupId="g1" and
     * showTransactions=false. The keys must match the argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putBoolean("showTransactions", this.showTransactions)
        return result
      }
  }

  companion object {
    /**
     * Returns the private type as plain NavDirections, so callers can only read actionId and
     * arguments.
     */
    public fun actionSwapGroupStartDestinationFragmentToSwapGroupInfoFragment(
      groupId: String,
      showTransactions: Boolean = false
    ): NavDirections = ActionSwapGroupStartDestinationFragmentToSwapGroupInfoFragment(groupId,
        showTransactions)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    public
        fun actionSwapGroupStartDestinationFragmentToSwapGroupListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_swapGroupStartDestinationFragment_to_swapGroupListFragment)

    /**
     * The value is always passed explicitly, so this function's default of false is the one that
     * applies.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        SwapGroupGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * These four functions pass the action string through as given.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * These functions take no arguments and return whatever SwapGroupGraphDirections builds.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        SwapGroupGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        SwapGroupGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        SwapGroupGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        SwapGroupGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapGroupGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalSwapGroupGraph()
  }
}
