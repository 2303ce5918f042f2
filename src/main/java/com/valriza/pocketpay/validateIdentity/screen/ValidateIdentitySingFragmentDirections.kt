/*
 * Builds NavDirections for leaving the ValidateIdentitySing destination; the private constructor
 * leaves the companion functions as the only way to get them. Two actions are local: one to the
 * explanation destination with two boolean arguments, and one to the sign-identity destination
 * with none. Every other function forwards to ValidateIdentityGraphDirections, so the ids and
 * arguments of those global actions are defined there rather than here.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

class ValidateIdentitySingFragmentDirections private constructor() {
  /**
   * Kept private so callers only see NavDirections; as a data class, two instances with the same
   * flags compare equal.
   */
  private data class ActionValidateIdentitySingFragmentToValidateIdentityExplanationFragment(
    val isExplanation: Boolean = true,
    val isKYC: Boolean = false
  ) : NavDirections {
    /**
     * Resource id the navigation controller looks up for this action; the two flags travel
     * separately in arguments.
     */
    override val actionId: Int = R.id.action_validateIdentitySingFragment_to_validateIdentityExplanationFragment

    /**
     * A new Bundle is built on every read, so it always reflects the current flags; the keys
     * "isExplanation" and "isKYC" must match what the receiving destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isExplanation", this.isExplanation)
        result.putBoolean("isKYC", this.isKYC)
        return result
      }
  }

  companion object {
    /**
     * The defaults repeat the data class defaults, so calling this with no arguments yields a
     * bundle with isExplanation true and isKYC false.
     */
    fun actionValidateIdentitySingFragmentToValidateIdentityExplanationFragment(isExplanation: Boolean
        = true, isKYC: Boolean = false): NavDirections =
        ActionValidateIdentitySingFragmentToValidateIdentityExplanationFragment(isExplanation, isKYC)

    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument bundle, since this
     * action takes no arguments.
     */
    fun actionValidateIdentitySingFragmentToSignIdentityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_validateIdentitySingFragment_to_signIdentityFragment)

    /**
     * From here on every function is pure delegation to the same-named
     * ValidateIdentityGraphDirections function; here showExpiredExplanation defaults to false when
     * omitted.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string taken by this function and the three blocker functions below is passed
     * through untouched.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * This and the remaining functions take no arguments and simply return the graph-level
     * direction.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalSwapGroupGraph()
  }
}
