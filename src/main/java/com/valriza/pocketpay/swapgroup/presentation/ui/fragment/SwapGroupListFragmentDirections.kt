/*
 * Builds the NavDirections used to navigate from the group list screen. The only action defined
 * locally opens a group's info screen and packs groupId and showTransactions into a Bundle under
 * its action id. Every other factory in the companion forwards to SwapGroupGraphDirections, so
 * those global actions keep the ids and arguments defined there. Callers use only the companion
 * functions, since the class cannot be instantiated.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.SwapGroupGraphDirections

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SwapGroupListFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same groupId and showTransactions compare equal.
   */
  private data class ActionSwapGroupListFragmentToSwapGroupInfoFragment(
    val groupId: String,
    val showTransactions: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_swapGroupListFragment_to_swapGroupInfoFragment

    /**
     * Each read builds a new Bundle, so changes a caller makes to it do not affect this object;
     * showTransactions is always written and is false when omitted.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are plain strings, and the info screen's arguments are read under these exact
        // names, so renaming one here breaks that lookup.
        result.putString("groupId", this.groupId)
        result.putBoolean("showTransactions", this.showTransactions)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface so the private data class stays hidden from callers; for
     * example, passing "g1" alone yields groupId "g1" and showTransactions false.
     */
    public fun actionSwapGroupListFragmentToSwapGroupInfoFragment(groupId: String,
        showTransactions: Boolean = false): NavDirections =
        ActionSwapGroupListFragmentToSwapGroupInfoFragment(groupId, showTransactions)

    /**
     * From here on each factory passes its arguments straight through to the graph-level action of
     * the same name, adding no defaults of its own beyond those shown.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = SwapGroupGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapGroupGraphDirections.actionGlobalBlockerExpiredKYC(action)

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

    /**
     * Forwards to the global action for the swap group graph itself.
     */
    public fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapGroupGraphDirections.actionGlobalSwapGroupGraph()
  }
}
