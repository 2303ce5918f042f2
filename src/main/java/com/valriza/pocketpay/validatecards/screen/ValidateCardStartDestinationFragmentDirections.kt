/*
 * Builds the navigation requests that leave the start screen of the card validation flow. Each
 * companion factory returns a private data class that pairs an action resource id with a Bundle of
 * arguments. A caller hands that result to a navigation controller. The private constructor leaves
 * the companion as the only entry point. Global actions pass straight through to
 * ValidateCardGraphDirections, so this screen can reach the same shared destinations as the rest
 * of the graph.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateCardGraphDirections
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import java.io.Serializable

class ValidateCardStartDestinationFragmentDirections private constructor() {
  /**
   * Carries the token and card number as plain strings under the keys "token" and "cardNumber".
   * The receiving screen must read those exact keys, and renaming either side breaks the handoff.
   */
  private data class ActionValidateCardStartDestinationFragmentToValidCardExplanationFragment(
    public val token: String,
    public val cardNumber: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validateCardStartDestinationFragment_to_validCardExplanationFragment

    /**
     * A fresh Bundle is built on every read, so changing a returned Bundle never alters this
     * object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("token", this.token)
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  /**
   * Carries a whole ValidateCardInfo under the single key "data" rather than splitting it into
   * separate fields.
   */
  private data class
      ActionValidateCardStartDestinationFragmentToValidateCardAddAddressFragment(
    public val `data`: ValidateCardInfo
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validateCardStartDestinationFragment_to_validateCardAddAddressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class, not the instance, so every ValidateCardInfo takes the same
        // branch. Parcelable is tried first, and Serializable is used only when Parcelable is not
        // implemented. If neither interface is implemented, the exception is thrown when arguments
        // is read during navigation, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the token plus two flags, so the next screen gets both booleans as explicit values
   * rather than relying on defaults.
   */
  private data class
      ActionValidateCardStartDestinationFragmentToValidateCardRandomChargeFragment(
    public val token: String,
    public val canRecharge: Boolean,
    public val firstCharge: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validateCardStartDestinationFragment_to_validateCardRandomChargeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("token", this.token)
        result.putBoolean("canRecharge", this.canRecharge)
        result.putBoolean("firstCharge", this.firstCharge)
        return result
      }
  }

  /**
   * Every factory is declared to return NavDirections, which keeps the concrete classes hidden.
   * Because they are data classes, two calls with equal arguments give equal results.
   */
  public companion object {
    public fun actionValidateCardStartDestinationFragmentToValidCardExplanationFragment(
      token: String,
      cardNumber: String
    ): NavDirections =
        ActionValidateCardStartDestinationFragmentToValidCardExplanationFragment(token,
            cardNumber)

    public
        fun actionValidateCardStartDestinationFragmentToValidateCardRandomChargeFragment(
      token: String,
      canRecharge: Boolean,
      firstCharge: Boolean
    ): NavDirections =
        ActionValidateCardStartDestinationFragmentToValidateCardRandomChargeFragment(token,
            canRecharge, firstCharge)

    public
        fun actionValidateCardStartDestinationFragmentToValidateCardAddAddressFragment(data: ValidateCardInfo):
        NavDirections =
        ActionValidateCardStartDestinationFragmentToValidateCardAddAddressFragment(data)

    /**
     * With no argument, showExpiredExplanation is false, so the login screen opens without the
     * expired-session explanation unless the caller asks for it.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = ValidateCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * This and the following global actions forward their arguments unchanged, so any rule about
     * them lives in ValidateCardGraphDirections.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here down, the global actions take no parameters on this side and only return whatever
     * the graph-level factory builds.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ValidateCardGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        ValidateCardGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        ValidateCardGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ValidateCardGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        ValidateCardGraphDirections.actionGlobalSwapGroupGraph()
  }
}
