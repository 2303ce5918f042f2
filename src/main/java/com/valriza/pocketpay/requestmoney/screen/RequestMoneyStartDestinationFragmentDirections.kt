/*
 * Builds the NavDirections used to leave the request-money start screen, each pairing a navigation
 * action id with an argument Bundle. Two private data classes cover the local actions that take
 * arguments: one stores two booleans, the other stores a RequestMoneyData. The companion object is
 * the only way to obtain any direction here, because the class constructor is private. It also
 * forwards the graph-wide actions to RequestMoneyGraphDirections, so callers on this screen need
 * only this one entry point.
 */
package com.valriza.pocketpay.requestmoney.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.RequestMoneyGraphDirections
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData
import java.io.Serializable

class RequestMoneyStartDestinationFragmentDirections private constructor() {
  /**
   * Both flags are required and have no defaults, and being a data class gives equality by these
   * two values.
   */
  private data class ActionRequestMoneyStartDestinationFragmentToPickContactsFragment(
    val hasPickedClabe: Boolean,
    val isRequest: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_requestMoneyStartDestinationFragment_to_pickContactsFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so a caller that changes the returned Bundle does
        // not affect this direction or later reads.
        val result = Bundle()
        // These key strings must match the argument names the destination reads, or it will not
        // find the values.
        result.putBoolean("hasPickedClabe", this.hasPickedClabe)
        result.putBoolean("isRequest", this.isRequest)
        return result
      }
  }

  private data class ActionRequestMoneyStartDestinationFragmentToRequestMoneyFragment(
    val `data`: RequestMoneyData
  ) : NavDirections {
    override val actionId: Int = R.id.action_requestMoneyStartDestinationFragment_to_requestMoneyFragment

    override val arguments: Bundle
      /**
       * Silences the cast warning because the branches below check the interface at runtime before
       * each cast runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is on the class rather than the instance, so every call takes the same branch;
        // if RequestMoneyData implemented both interfaces, Parcelable would be chosen.
        if (Parcelable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // This surfaces only when arguments is read, not when the direction is created through
          // the companion function.
          throw UnsupportedOperationException(RequestMoneyData::class.java.name+
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionRequestMoneyStartDestinationFragmentToPickContactsFragment(hasPickedClabe:
        Boolean, isRequest: Boolean): NavDirections =
        ActionRequestMoneyStartDestinationFragmentToPickContactsFragment(hasPickedClabe, isRequest)

    public fun actionRequestMoneyStartDestinationFragmentToRequestMoneyFragment(`data`:
        RequestMoneyData): NavDirections =
        ActionRequestMoneyStartDestinationFragmentToRequestMoneyFragment(data)

    /**
     * ActionOnlyNavDirections carries just the action id, with an empty argument Bundle.
     */
    public fun actionRequestMoneyStartDestinationFragmentToMandatoryCurpFragment4(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestMoneyStartDestinationFragment_to_mandatoryCurpFragment4)

    /**
     * showExpiredExplanation defaults to false, so callers may omit it; the value is passed
     * through unchanged.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = RequestMoneyGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * From here on each global action only delegates to RequestMoneyGraphDirections, so renaming
     * one there breaks its forwarder here at compile time.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBlockerExpiredKYC(action)

    public fun actionGlobalEditProfileGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalAccountStatementGraph()

    /**
     * Like the other argument-free forwarders, this returns whatever RequestMoneyGraphDirections
     * builds, adding nothing of its own.
     */
    public fun actionGlobalSwapGroupGraph(): NavDirections =
        RequestMoneyGraphDirections.actionGlobalSwapGroupGraph()
  }
}
