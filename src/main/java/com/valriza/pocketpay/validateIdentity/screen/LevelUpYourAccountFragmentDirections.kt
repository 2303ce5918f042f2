/*
 * Builds NavDirections for each navigation the level-up screen can perform. One action carries a
 * flow string to identity validation, one argument-less action goes to the address step, and the
 * rest are global actions. The global functions only forward to ValidateIdentityGraphDirections,
 * so their action ids and argument keys come from there. The class has a private constructor and
 * is used only through its companion.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

class LevelUpYourAccountFragmentDirections private constructor() {
  /**
   * Private, so callers obtain it only through the companion factory. Because it is a data class,
   * two instances with the same flowAction compare equal.
   */
  private data class ActionLevelUpYourAccountFragmentToValidateIdentityFragment(
    public val flowAction: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_levelUpYourAccountFragment_to_validateIdentityFragment

    /**
     * Rebuilt on each read as a fresh Bundle holding flowAction under the key flow_action, which
     * the destination must read with the same key.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("flow_action", this.flowAction)
        return result
      }
  }

  public companion object {
    /**
     * Returns the private data class typed as NavDirections. For example, passing "x" yields
     * actionId action_levelUpYourAccountFragment_to_validateIdentityFragment and a bundle with
     * flow_action = "x".
     */
    public fun actionLevelUpYourAccountFragmentToValidateIdentityFragment(flowAction: String):
        NavDirections = ActionLevelUpYourAccountFragmentToValidateIdentityFragment(flowAction)

    /**
     * No arguments are needed here, so the library's ActionOnlyNavDirections supplies just the
     * action id and an empty argument set.
     */
    public fun actionLevelUpYourAccountFragmentToValidateIdentityAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_levelUpYourAccountFragment_to_validateIdentityAddressFragment)

    /**
     * Defaults showExpiredExplanation to false so callers can omit it; the value is passed through
     * unchanged.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are forwarded by position, so their order must match the graph-level function.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Each string-taking global action below passes action through unchanged to the graph-level
     * directions.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * Each argument-less global action from here on returns whatever the graph-level directions
     * build, adding nothing of its own.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalSwapGroupGraph()
  }
}
