/*
 * Creates the NavDirections values that move the card-validation address screen forward or out to
 * global destinations. Each of the two private data classes pairs a fixed action id with an
 * argument Bundle that is built when read. The companion factories return them typed only as
 * NavDirections, so callers never see the concrete classes. Every other factory forwards to
 * ValidateCardGraphDirections, so its results match those of the graph-level actions.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateCardGraphDirections

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class ValidateCardAddAddressFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal token and flags compare equal and share a hash
   * code.
   */
  private data class ActionValidateCardAddAddressFragmentToValidateCardRandomChargeFragment(
    val token: String,
    val canRecharge: Boolean,
    val firstCharge: Boolean
  ) : NavDirections {
    /**
     * The navigation controller resolves this resource id to the action and its destination.
     */
    override val actionId: Int = R.id.action_validateCardAddAddressFragment_to_validateCardRandomChargeFragment

    /**
     * A fresh Bundle is built on every read, so changing the returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the destination reads; renaming one here alone
        // makes the destination miss that value.
        result.putString("token", this.token)
        result.putBoolean("canRecharge", this.canRecharge)
        result.putBoolean("firstCharge", this.firstCharge)
        return result
      }
  }

  /**
   * Carries only the token and card number; no boolean flags reach this destination.
   */
  private data class ActionValidateCardAddAddressFragmentToValidCardExplanationFragment(
    val token: String,
    val cardNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_validateCardAddAddressFragment_to_validCardExplanationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("token", this.token)
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  companion object {
    /**
     * The declared return type is the interface, which keeps the private class out of callers'
     * view.
     */
    fun actionValidateCardAddAddressFragmentToValidateCardRandomChargeFragment(token: String,
        canRecharge: Boolean, firstCharge: Boolean): NavDirections =
        ActionValidateCardAddAddressFragmentToValidateCardRandomChargeFragment(token, canRecharge,
        firstCharge)

    fun actionValidateCardAddAddressFragmentToValidCardExplanationFragment(token: String,
        cardNumber: String): NavDirections =
        ActionValidateCardAddAddressFragmentToValidCardExplanationFragment(token, cardNumber)

    /**
     * Defaults to false, so callers may omit the flag; the value is passed unchanged to the
     * graph-level action.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        ValidateCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ValidateCardGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        ValidateCardGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ValidateCardGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalSwapGroupGraph()
  }
}
