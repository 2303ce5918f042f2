/*
 * Builds the NavDirections objects used to leave the mandatory CURP screen. One local action
 * carries a ValidateCurpResponse to the CURP information screen, and the other functions pass
 * their arguments unchanged to MandatoryCurpGraphDirections. The constructor is private, so
 * callers only get instances through the companion functions, typed as the NavDirections
 * interface. Each returned object pairs an action id from R.id with a Bundle of arguments for the
 * navigation component to read when it navigates.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.MandatoryCurpGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import java.io.Serializable

class MandatoryCurpFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal curpInformation are equal and hash alike, with
   * the same action id and argument key.
   */
  private data class ActionMandatoryCurpFragment3ToMandatoryCurpInformationFragment3(
    public val curpInformation: ValidateCurpResponse
  ) : NavDirections {
    /**
     * Resource id of the navigation action. It must exist in the navigation graph, or navigating
     * with it fails at runtime.
     */
    public override val actionId: Int =
        R.id.action_mandatoryCurpFragment3_to_mandatoryCurpInformationFragment3

    /**
     * A new Bundle is built on every read, so changes to a returned Bundle never reach this
     * object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime and Parcelable is tried first. If ValidateCurpResponse
        // implemented both interfaces it would be stored as a Parcelable. The receiving side must
        // read it under the same "curpInformation" key.
        if (Parcelable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
          result.putParcelable("curpInformation", this.curpInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidateCurpResponse::class.java)) {
          result.putSerializable("curpInformation", this.curpInformation as Serializable)
        } else {
          // This only fails when arguments is read, not when the direction is created, so a bad
          // payload type shows up at navigation time.
          throw UnsupportedOperationException(ValidateCurpResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to build the local action. Returning the interface keeps the private
     * class out of callers' code.
     */
    public fun actionMandatoryCurpFragment3ToMandatoryCurpInformationFragment3(curpInformation:
        ValidateCurpResponse): NavDirections =
        ActionMandatoryCurpFragment3ToMandatoryCurpInformationFragment3(curpInformation)

    public fun
        /**
         * The flag defaults to false, so callers that omit it get the login screen without the
         * expired-session explanation.
         */
        actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * The url and title are passed through as given, with no checking here.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBlockerExpiredKYC(action)

    public fun actionGlobalEditProfileGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        MandatoryCurpGraphDirections.actionGlobalSwapGroupGraph()
  }
}
