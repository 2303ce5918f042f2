/*
 * Builds the NavDirections used to leave the identity validation screen. There are three local
 * actions: a tutorial action with no arguments, a sing-fragment action carrying an elector key and
 * a selected document, and an electoral-id action carrying one document string. It also offers the
 * same global actions as the explanation screen's directions, each delegating to
 * ValidateIdentityGraphDirections. The argument-bearing actions are private data classes that
 * write their strings into a new Bundle under snake_case keys on every read, so the receiving
 * destinations must read those exact keys.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

public class ValidateIdentityFragmentDirections private constructor() {
  /**
   * Both strings are required and non-null; the factory at the companion is the only way to build
   * this.
   */
  private data class ActionValidateIdentityFragmentToValidateIdentitySingFragment(
    public val electorKey: String,
    public val documentSelected: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validateIdentityFragment_to_validateIdentitySingFragment

    /**
     * Each read returns a fresh Bundle with two entries, for example electorKey "A" and
     * documentSelected "B" give {elector_key=A, document_selected=B}.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("elector_key", this.electorKey)
        result.putString("document_selected", this.documentSelected)
        return result
      }
  }

  /**
   * Carries one string under "document"; it is built only through
   * actionValidateIdentityFragmentToKYCElectoralIdFragment.
   */
  private data class ActionValidateIdentityFragmentToKYCElectoralIdFragment(
    public val document: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validateIdentityFragment_to_KYCElectoralIdFragment

    /**
     * A new Bundle is built on each access, holding only the "document" entry.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("document", this.document)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and passes no arguments to the tutorial
     * destination.
     */
    public fun actionValidateIdentityFragmentToValidateIdentityTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_validateIdentityFragment_to_validateIdentityTutorialFragment)

    /**
     * Argument order matters: the first string becomes elector_key and the second
     * document_selected, and both are plain Strings, so swapping them is not caught at compile
     * time.
     */
    public fun actionValidateIdentityFragmentToValidateIdentitySingFragment(electorKey: String,
        documentSelected: String): NavDirections =
        ActionValidateIdentityFragmentToValidateIdentitySingFragment(electorKey, documentSelected)

    public fun actionValidateIdentityFragmentToKYCElectoralIdFragment(document: String):
            NavDirections = ActionValidateIdentityFragmentToKYCElectoralIdFragment(document)

    /**
     * showExpiredExplanation defaults to false, so callers may omit it; the graph-level action
     * receives it unchanged.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
            NavDirections =
        ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both url and title are required and are passed to the graph-level action in this order.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The next four blocker and profile actions each take one action string and forward it
     * unchanged.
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
     * From here on, the global actions take no arguments and return whatever
     * ValidateIdentityGraphDirections builds for them.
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
