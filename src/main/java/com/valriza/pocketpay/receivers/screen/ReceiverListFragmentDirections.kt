/*
 * Builds the navigation actions reachable from the receiver list screen. The one local action
 * wraps PaymentData and, whenever its arguments are read, packs that data into a Bundle under
 * "data". Every other factory forwards to PayToAnyGraphDirections unchanged, so those global
 * actions behave exactly as that class defines them. The private constructor leaves the
 * companion's factories as the only way to get actions.
 */
package com.valriza.pocketpay.receivers.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.PayToAnyGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.payment.navigation.PaymentData
import java.io.Serializable

class ReceiverListFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as a NavDirections from the companion; as a data class, two
   * actions with equal data compare equal.
   */
  private data class ActionReceiverListFragmentToPaymentFragment2(
    val `data`: PaymentData
  ) : NavDirections {
    override val actionId: Int = R.id.action_receiverListFragment_to_paymentFragment2

    /**
     * Computed on every read, so each request builds a fresh Bundle.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Tests the declared PaymentData class, not the runtime instance, so the branch is fixed:
        // Parcelable wins if both interfaces apply, Serializable is the fallback.
        if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // Reached only if PaymentData implements neither interface; it fails when the arguments
          // are read, not when the action is created.
          throw UnsupportedOperationException(PaymentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Typed as NavDirections so the private class does not leak to callers.
     */
    fun actionReceiverListFragmentToPaymentFragment2(data: PaymentData): NavDirections =
        ActionReceiverListFragmentToPaymentFragment2(data)

    fun actionGlobalAddCardClabeGraph2() =
        PayToAnyGraphDirections.actionGlobalAddCardClabeGraph2()

    /**
     * Callers may omit the flag; false is then forwarded explicitly.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false) =
        PayToAnyGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String) =
        PayToAnyGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalProfileIncompleteFragment(action: String) =
        PayToAnyGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String) =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String) =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String) =
        PayToAnyGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph() = PayToAnyGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph() = PayToAnyGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph() =
        PayToAnyGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5() = PayToAnyGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3() = PayToAnyGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3() = PayToAnyGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph() = PayToAnyGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph() =
        PayToAnyGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph() = PayToAnyGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph() =
        PayToAnyGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph() =
        PayToAnyGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment() = PayToAnyGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment() =
        PayToAnyGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph() = PayToAnyGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph() =
        PayToAnyGraphDirections.actionGlobalAccountStatementGraph()

    /**
     * Like the other global factories, this adds nothing beyond forwarding.
     */
    fun actionGlobalSwapGroupGraph() = PayToAnyGraphDirections.actionGlobalSwapGroupGraph()
  }
}
