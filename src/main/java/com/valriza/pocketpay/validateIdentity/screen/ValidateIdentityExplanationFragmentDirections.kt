/*
 * Builds the NavDirections used to navigate away from the explanation screen. There is one local
 * action to the identity validation screen that carries a flow action string. There is also a set
 * of global actions, each of which delegates to ValidateIdentityGraphDirections, so this class and
 * the validation screen's directions share one definition for each. A NavDirections pairs an
 * action id with an arguments Bundle, and navigation uses them to pick the destination and supply
 * its inputs. The private constructor blocks instances, so everything is reached through the
 * companion.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

public class ValidateIdentityExplanationFragmentDirections private constructor() {
  public companion object {
    /**
     * Wraps flowAction in the private action class; the string is later written under
     * "flow_action", the same key ValidateIdentityFragmentArgs requires, so both sides must keep
     * that key in step.
     */
    public fun actionValidateIdentityExplanationFragmentToValidateIdentityFragment(flowAction: String): NavDirections = ActionValidateIdentityExplanationFragmentToValidateIdentityFragment(flowAction)

    /**
     * showExpiredExplanation defaults to false, so callers may omit it; the value is passed
     * through unchanged to the graph-level action.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections = ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections = ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections = ValidateIdentityGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections = ValidateIdentityGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredKYC(action)

    public fun actionGlobalEditProfileGraph(): NavDirections = ValidateIdentityGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections = ValidateIdentityGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections = ValidateIdentityGraphDirections.actionGlobalValidateIdentityGraph()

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

  /**
   * Kept private so it can only be built through the companion factory; as a data class, two
   * instances with the same flowAction are equal.
   */
  private data class ActionValidateIdentityExplanationFragmentToValidateIdentityFragment(
    public val flowAction: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validateIdentityExplanationFragment_to_validateIdentityFragment

    /**
     * The getter builds a new Bundle on every read, so editing one returned Bundle does not change
     * what later reads return.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If "flow_action" is not put here, ValidateIdentityFragmentArgs.fromBundle throws because
        // the key is missing.
        result.putString("flow_action", this.flowAction)
        return result
      }
  }
}
