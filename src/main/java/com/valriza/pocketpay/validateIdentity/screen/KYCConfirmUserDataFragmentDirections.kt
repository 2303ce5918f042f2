/*
 * Builds Navigation component NavDirections for the KYC confirm-user-data screen. Two private data
 * classes pair a local action id with a Bundle holding one string argument. They can be created
 * only through the companion's factory functions, since the outer constructor is private and the
 * classes are private. The other factories delegate to ValidateIdentityGraphDirections for
 * graph-wide actions. A caller passes the returned NavDirections to a NavController, which reads
 * actionId and arguments to perform the move.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

class KYCConfirmUserDataFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same flowAction compare equal and share a hash
   * code.
   */
  private data class ActionKYCConfirmUserDataFragmentToValidateIdentityFragment(
    public val flowAction: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_KYCConfirmUserDataFragment_to_validateIdentityFragment

    /**
     * A new Bundle is built on every read. The key "flow_action" must match the argument name
     * declared for the destination, or the value arrives as missing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow_action", this.flowAction)
        return result
      }
  }

  /**
   * Same shape as the flow-action direction, but carrying a document string under its own action
   * id.
   */
  private data class ActionKYCConfirmUserDataFragmentToKycElectoralIdFragment(
    public val document: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_KYCConfirmUserDataFragment_to_kycElectoralIdFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "document" is what the destination looks up. Renaming it on one side only would
        // leave the argument unset.
        result.putString("document", this.document)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never depend on the private
   * concrete classes.
   */
  public companion object {
    public fun actionKYCConfirmUserDataFragmentToValidateIdentityFragment(flowAction: String):
        NavDirections = ActionKYCConfirmUserDataFragmentToValidateIdentityFragment(flowAction)

    public fun actionKYCConfirmUserDataFragmentToKycElectoralIdFragment(document: String):
        NavDirections = ActionKYCConfirmUserDataFragmentToKycElectoralIdFragment(document)

    /**
     * The default of false lets callers omit the flag. Either value is forwarded unchanged to the
     * graph-level action.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is passed through as-is. No blank check or other validation happens here.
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
     * These no-argument factories add no Bundle data of their own. Each only returns the matching
     * graph-level action.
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
