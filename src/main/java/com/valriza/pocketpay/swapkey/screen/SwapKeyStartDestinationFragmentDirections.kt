/*
 * Lists the navigation directions available from the swap-key start-destination screen. Four local
 * actions lead to the menu, installation, PIN and show-PIN screens, and the same global actions as
 * the show-PIN screen are forwarded to SwapKeyInstallationGraphDirections. Three local actions
 * take no arguments and are wrapped in ActionOnlyNavDirections with their action id. The PIN
 * action needs an action string, so it uses a private data class that builds its bundle on demand.
 * The constructor is private, so callers use the companion functions and pass the result to a
 * NavController.
 */
package com.valriza.pocketpay.swapkey.screen

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valriza.pocketpay.R
import com.valriza.pocketpay.SwapKeyInstallationGraphDirections

class SwapKeyStartDestinationFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections, whose arguments bundle is empty, so the
     * target screen receives no values from this direction.
     */
    fun actionSwapKeyStartDestinationFragmentToSwapKeyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_swapKeyStartDestinationFragment_to_swapKeyFragment)

    fun actionSwapKeyStartDestinationFragmentToSwapKeyInstallationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_swapKeyStartDestinationFragment_to_swapKeyInstallationFragment)

    /**
     * Unlike the other three local actions, this one carries a non-null action string to the PIN
     * screen, stored under the key "action".
     */
    fun actionSwapKeyStartDestinationFragmentToSwapKeyPinFragment(action: String): NavDirections =
        ActionSwapKeyStartDestinationFragmentToSwapKeyPinFragment(action)

    fun actionSwapKeyStartDestinationFragmentToSwapKeyShowPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_swapKeyStartDestinationFragment_to_swapKeyShowPinFragment)

    /**
     * From here down, each function calls the graph-level function with the same name and
     * arguments. These directions therefore equal those built by the show-PIN screen's global
     * actions.
     */
    fun actionGlobalLoginSessionFragment(
      showExpiredExplanation: Boolean = false
    ): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections = SwapKeyInstallationGraphDirections.actionGlobalSwapGroupGraph()
  }

  /**
   * As a data class, two instances holding the same action string are equal and hash alike;
   * actionId is the same fixed PIN action for every instance.
   */
  private data class ActionSwapKeyStartDestinationFragmentToSwapKeyPinFragment(
    val action: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_swapKeyStartDestinationFragment_to_swapKeyPinFragment

    /**
     * The bundle is computed on each access, so every read returns a new Bundle, and changing one
     * returned bundle does not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("action", this.action)
        return result
      }
  }
}
