/*
 * Builds the NavDirections that take navigation away from the payment start screen. Each direction
 * pairs a navigation action id with a Bundle of arguments. Three private data classes carry the
 * arguments for this screen's own actions. The argument-free action to the mandatory CURP screen
 * uses ActionOnlyNavDirections, and every global action is handed on to PayToAnyGraphDirections.
 * Callers only pick a companion factory and pass its result to the navigation controller, which
 * reads actionId and arguments.
 */
package com.valriza.pocketpay.payment.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.PayToAnyGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.payment.navigation.PaymentData
import java.io.Serializable

/**
 * The private constructor stops code outside the class from creating an instance, so the
 * companion's factories are the only entry point.
 */
class PaymentStartDestinationFragmentDirections private constructor() {
  /**
   * Holds the two flags for the pick-contacts action. The receiving destination must read them
   * under the exact keys used in arguments, "isRequest" and "hasPickedClabe".
   */
  private data class ActionPaymentStartDestinationFragmentToPickContactsFragment2(
    val isRequest: Boolean,
    val hasPickedClabe: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentStartDestinationFragment_to_pickContactsFragment2

    /**
     * A new Bundle is built on every read, so callers that change the returned Bundle never affect
     * the stored flags.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRequest", this.isRequest)
        result.putBoolean("hasPickedClabe", this.hasPickedClabe)
        return result
      }
  }

  /**
   * Wraps a single PaymentData. Its data-class equality compares PaymentData, so two directions
   * are equal only when PaymentData's own equals says so.
   */
  private data class ActionPaymentStartDestinationFragmentToPaymentFragment2(
    public val `data`: PaymentData
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentStartDestinationFragment_to_paymentFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage form is chosen at runtime from PaymentData's class. Parcelable is checked
        // first, so a type that implements both is stored as Parcelable. If it implements neither,
        // the failure happens when arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // The message names the class that caused the failure, so the error points straight at
          // the type that has to change.
          throw UnsupportedOperationException(PaymentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the optional pan value for the receiver list action.
   */
  private data class ActionPaymentStartDestinationFragmentToReceiverListFragment(
    public val pan: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentStartDestinationFragment_to_receiverListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null pan is still stored under the "pan" key, so the key is present either way and the
        // reader gets null.
        result.putString("pan", this.pan)
        return result
      }
  }

  public companion object {
    public fun actionPaymentStartDestinationFragmentToPickContactsFragment2(
      isRequest: Boolean,
      hasPickedClabe: Boolean
    ): NavDirections =
        ActionPaymentStartDestinationFragmentToPickContactsFragment2(isRequest, hasPickedClabe)

    public fun actionPaymentStartDestinationFragmentToPaymentFragment2(data: PaymentData):
        NavDirections = ActionPaymentStartDestinationFragmentToPaymentFragment2(data)

    public fun actionPaymentStartDestinationFragmentToReceiverListFragment(pan: String?):
        NavDirections = ActionPaymentStartDestinationFragmentToReceiverListFragment(pan)

    /**
     * ActionOnlyNavDirections sends an empty argument set, because this action takes no
     * parameters.
     */
    public fun actionPaymentStartDestinationFragmentToMandatoryCurpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentStartDestinationFragment_to_mandatoryCurpFragment)

    /**
     * This factory and every actionGlobal factory after it forward to PayToAnyGraphDirections
     * unchanged. The graph-wide actions are therefore defined in one place, and this screen can
     * also reach them.
     */
    public fun actionGlobalAddCardClabeGraph2(): NavDirections =
        PayToAnyGraphDirections.actionGlobalAddCardClabeGraph2()

    /**
     * showExpiredExplanation defaults to false when the caller leaves it out, and it is passed on
     * as given.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        PayToAnyGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both url and title are non-null Strings and are forwarded unchanged.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredKYC(action)

    public fun actionGlobalEditProfileGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        PayToAnyGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        PayToAnyGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        PayToAnyGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        PayToAnyGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        PayToAnyGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        PayToAnyGraphDirections.actionGlobalSwapGroupGraph()
  }
}
