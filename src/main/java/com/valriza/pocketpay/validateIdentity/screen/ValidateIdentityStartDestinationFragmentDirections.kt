/*
 * Builds the NavDirections this start screen can hand to a NavController; the private constructor
 * leaves only the companion functions usable. The one local action to LevelUpYourAccount carries
 * isForRequestSwapCard in its arguments Bundle. The local KYC action carries no arguments at all.
 * Every global action delegates to ValidateIdentityGraphDirections and passes its parameters
 * through unchanged, so the resulting directions match what the graph object builds.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

public class ValidateIdentityStartDestinationFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two instances with the same flag are equal.
   */
  private data class
      ActionValidateIdentityStartDestinationFragmentToLevelUpYourAccountFragment(
    public val isForRequestSwapCard: Boolean
  ) : NavDirections {
    // The id ties this direction to an action declared in the navigation graph resource.
    public override val actionId: Int =
        R.id.action_validateIdentityStartDestinationFragment_to_levelUpYourAccountFragment

    // The getter builds a fresh Bundle on every access, so changes a caller makes to one result
    // never appear in later reads.
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the LevelUpYourAccount destination reads. It is
        // camel case here, unlike "next_action" in the args class.
        result.putBoolean("isForRequestSwapCard", this.isForRequestSwapCard)
        return result
      }
  }

  public companion object {
    /**
     * The declared return type is NavDirections, so callers never see the private class.
     */
    public fun actionValidateIdentityStartDestinationFragmentToLevelUpYourAccountFragment(isForRequestSwapCard: Boolean):
        NavDirections =
        ActionValidateIdentityStartDestinationFragmentToLevelUpYourAccountFragment(isForRequestSwapCard)

    public fun
        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so the KYC confirmation
         * screen receives nothing from here.
         */
        actionValidateIdentityStartDestinationFragmentToKYCConfirmUserDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_validateIdentityStartDestinationFragment_to_KYCConfirmUserDataFragment)

    public fun
        /**
         * Calling with no argument is the same as passing false.
         */
        actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are forwarded as given, with no checks here.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This and the three blocker actions below forward their action string unchanged.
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
     * The remaining functions take no parameters and return exactly what the graph-level
     * directions return.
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
