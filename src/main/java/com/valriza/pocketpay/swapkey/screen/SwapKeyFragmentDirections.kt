/*
 * Builds the NavDirections used to leave the swap key menu. Three local actions lead to the
 * installation, show-pin and pin screens. The pin action carries an argument and so uses a private
 * data class, while the others need only an action id and use ActionOnlyNavDirections. The
 * remaining functions are global actions forwarded unchanged to
 * SwapKeyInstallationGraphDirections. The private constructor leaves the companion as the only
 * entry point.
 */
package com.valriza.pocketpay.swapkey.screen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.SwapKeyInstallationGraphDirections

class SwapKeyFragmentDirections private constructor() {
  /**
   * A data class, so two instances with the same action string are equal; callers see it only as
   * NavDirections through the companion factory.
   */
  private data class ActionSwapKeyFragmentToSwapKeyPinFragment(
    val action: String
  ) : NavDirections {
    /**
     * Resource id of the action in the navigation graph; NavController resolves it from the
     * current destination.
     */
    override val actionId: Int = R.id.action_swapKeyFragment_to_swapKeyPinFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read. The key "action" carries the value
        // SwapKeyInstallationGraph passes, either "ACTION_ADD_PIN" or "ACTION_CHANGE_PIN".
        val result = Bundle()
        result.putString("action", this.action)
        return result
      }
  }

  companion object {
    /**
     * No arguments, so a plain ActionOnlyNavDirections with the action id is enough.
     */
    fun actionSwapKeyFragmentToSwapKeyInstallationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_swapKeyFragment_to_swapKeyInstallationFragment)

    fun actionSwapKeyFragmentToSwapKeyPinFragment(action: String): NavDirections =
        ActionSwapKeyFragmentToSwapKeyPinFragment(action)

    fun actionSwapKeyFragmentToSwapKeyShowPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_swapKeyFragment_to_swapKeyShowPinFragment)

    /**
     * Defaults to false, so callers may omit the flag; the value is forwarded as given.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This and the next three blocker or profile actions forward their action string untouched.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * Each no-argument global from here to the end delegates to the function of the same name,
     * adding no arguments.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapKeyInstallationGraphDirections.actionGlobalSwapGroupGraph()
  }
}
