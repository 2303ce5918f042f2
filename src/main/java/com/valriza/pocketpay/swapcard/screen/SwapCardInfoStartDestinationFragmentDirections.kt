/*
 * Builds the NavDirections for each navigation this screen can trigger. The action to the
 * card-info screen packs a non-null GetInfoCardResponse into a Bundle under "data", using the same
 * Parcelable-then-Serializable check as the Args class. The PIN action carries only its action id.
 * The remaining functions pass their parameters unchanged to SwapCardSectionGraphDirections, so
 * the section graph's global actions can be reached through this class. The private constructor
 * leaves the companion functions as the only entry points.
 */
package com.valriza.pocketpay.swapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.SwapCardSectionGraphDirections
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import java.io.Serializable

class SwapCardInfoStartDestinationFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal data compare equal.
   */
  private data class ActionSwapCardInfoStartDestinationFragmentToSwapCardInfoFragment(
    val `data`: GetInfoCardResponse
  ) : NavDirections {
    /**
     * NavController throws if this action is not declared for the current destination, so it is
     * usable only while this fragment is on top.
     */
    override val actionId: Int = R.id.action_swapCardInfoStartDestinationFragment_to_swapCardInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
          // The cast here is non-null, unlike in the Args class, because data cannot be null in
          // this type.
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetInfoCardResponse::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(GetInfoCardResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Takes non-null data, while SwapCardInfoStartDestinationFragmentArgs allows null, so a caller
     * holding args.data must null-check it first.
     */
    fun actionSwapCardInfoStartDestinationFragmentToSwapCardInfoFragment(`data`: GetInfoCardResponse):
        NavDirections = ActionSwapCardInfoStartDestinationFragmentToSwapCardInfoFragment(`data`)

    /**
     * The PIN screen gets an empty argument Bundle.
     */
    fun actionSwapCardInfoStartDestinationFragmentToConfigSwapCardPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_swapCardInfoStartDestinationFragment_to_configSwapCardPinFragment)

    /**
     * The default of false lets callers omit the flag; the value is passed on unchanged either
     * way.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalSwapGroupGraph()
  }
}
