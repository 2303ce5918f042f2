/*
 * Builds the NavDirections objects used to leave the valid-card explanation screen. Two private
 * data classes carry the arguments of the two local actions and pack them into a Bundle whenever
 * navigation reads `arguments`. The outer constructor is private, so the companion's factories are
 * the only way to get these objects, and they expose them only as NavDirections. Every other
 * companion function forwards its arguments unchanged to ValidateCardGraphDirections for the
 * graph's global actions.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateCardGraphDirections
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import java.io.Serializable

class ValidCardExplanationFragmentDirections private constructor() {
  private data class ActionValidCardExplanationFragmentToValidateCardRandomChargeFragment(
    val token: String,
    val canRecharge: Boolean,
    val firstCharge: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_validCardExplanationFragment_to_validateCardRandomChargeFragment

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect later
     * reads. As a data class, two instances with the same token and flags compare equal.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("token", this.token)
        result.putBoolean("canRecharge", this.canRecharge)
        result.putBoolean("firstCharge", this.firstCharge)
        return result
      }
  }

  private data class ActionValidCardExplanationFragmentToValidateCardAddAddressFragment(
    val `data`: ValidateCardInfo
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_validCardExplanationFragment_to_validateCardAddAddressFragment

    override val arguments: Bundle
      /**
       * The compiler cannot tell that ValidateCardInfo implements either interface, so the casts
       * below would warn without this.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked by reflection at run time, and Parcelable is tried first. A
        // ValidateCardInfo implementing both interfaces is therefore stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidateCardInfo::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // This is thrown only when `arguments` is read during navigation, not when the
          // directions object is created by the factory.
          throw UnsupportedOperationException(ValidateCardInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private class; the
     * three values go into the Bundle only when navigation asks for them.
     */
    fun actionValidCardExplanationFragmentToValidateCardRandomChargeFragment(
      token: String,
      canRecharge: Boolean,
      firstCharge: Boolean
    ): NavDirections =
        ActionValidCardExplanationFragmentToValidateCardRandomChargeFragment(token, canRecharge,
            firstCharge)

    /**
     * The info object is held as given and is only cast and bundled when `arguments` is read.
     */
    public fun actionValidCardExplanationFragmentToValidateCardAddAddressFragment(
      `data`: ValidateCardInfo
    ): NavDirections =
        ActionValidCardExplanationFragmentToValidateCardAddAddressFragment(data)

    /**
     * Callers that leave out the flag pass false.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false) =
        ValidateCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String) =
        ValidateCardGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalProfileIncompleteFragment(action: String) =
        ValidateCardGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String) =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String) =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String) =
        ValidateCardGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here on, each function takes no arguments and only returns what
     * ValidateCardGraphDirections gives for the matching global action.
     */
    fun actionGlobalEditProfileGraph() =
        ValidateCardGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph() =
        ValidateCardGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph() =
        ValidateCardGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5() =
        ValidateCardGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3() =
        ValidateCardGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3() =
        ValidateCardGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph() =
        ValidateCardGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph() =
        ValidateCardGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph() =
        ValidateCardGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph() =
        ValidateCardGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph() =
        ValidateCardGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment() =
        ValidateCardGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment() =
        ValidateCardGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph() =
        ValidateCardGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph() =
        ValidateCardGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph() =
        ValidateCardGraphDirections.actionGlobalSwapGroupGraph()
  }
}
