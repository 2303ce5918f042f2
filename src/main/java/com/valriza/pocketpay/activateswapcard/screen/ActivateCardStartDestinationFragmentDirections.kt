/*
 * Builds the NavDirections for each navigation action that leaves the card-activation start
 * destination. Actions that carry values use one of two private data classes, which put their
 * fields into a new Bundle each time arguments is read. Actions without values wrap their action
 * id in ActionOnlyNavDirections. Global actions forward their parameters unchanged to
 * ActivateSwapCardGraphDirections. Callers reach all of these through the companion factories and
 * get back only the NavDirections interface.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.ActivateSwapCardGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragment.Actions
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class ActivateCardStartDestinationFragmentDirections private constructor() {
  /**
   * Carries five values to the finish screen. The receiving side must read the keys "title",
   * "subtitle", "image", "icon" and "action" exactly as they are written here.
   */
  private data class
      ActionActivateCardStartDestinationFragmentToActiveCardFinishFragment(
    val title: String,
    val subtitle: String,
    val image: Int,
    val icon: Int,
    val action: Actions
  ) : NavDirections {
    // This id must name an action defined for this destination in the navigation graph, or
    // navigating with it fails.
    override val actionId: Int =
        R.id.action_activateCardStartDestinationFragment_to_activeCardFinishFragment

    // A custom getter, so every read builds a fresh Bundle from the immutable fields instead of
    // sharing one mutable instance.
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("subtitle", this.subtitle)
      // image and icon go in as plain ints, so a receiver has to read them with getInt.
      result.putInt("image", this.image)
      result.putInt("icon", this.icon)
      // Serializing Actions uses the same Parcelable, then Serializable, then throw order. If
      // neither applies, the error appears when arguments is read, not when the object is built.
      if (Parcelable::class.java.isAssignableFrom(Actions::class.java)) {
        result.putParcelable("action", this.action as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Actions::class.java)) {
        result.putSerializable("action", this.action as Serializable)
      } else {
        throw UnsupportedOperationException(Actions::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class
      /**
       * Passes the CardFlowResponse on to the introduction screen.
       */
      ActionActivateCardStartDestinationFragmentToIntroductionSwapCardFragment(
    val dataFlow: CardFlowResponse
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_activateCardStartDestinationFragment_to_introductionSwapCardFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
        // Stored under "dataFlow", not under "data" as in
        // ActivateCardStartDestinationFragmentArgs. The two keys belong to different destinations
        // and are not interchangeable.
        result.putParcelable("dataFlow", this.dataFlow as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CardFlowResponse::class.java)) {
        result.putSerializable("dataFlow", this.dataFlow as Serializable)
      } else {
        throw UnsupportedOperationException(CardFlowResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private data class
     * behind it.
     */
    fun actionActivateCardStartDestinationFragmentToIntroductionSwapCardFragment(
      dataFlow: CardFlowResponse
    ): NavDirections =
        ActionActivateCardStartDestinationFragmentToIntroductionSwapCardFragment(dataFlow)

    /**
     * Arguments pass straight into the data class in the same order. Nothing is checked until
     * arguments is read.
     */
    fun actionActivateCardStartDestinationFragmentToActiveCardFinishFragment(
      title: String,
      subtitle: String,
      image: Int,
      icon: Int,
      action: Actions
    ): NavDirections =
        ActionActivateCardStartDestinationFragmentToActiveCardFinishFragment(title, subtitle,
        image, icon, action)

    /**
     * ActionOnlyNavDirections carries only the action id, so this destination receives no
     * arguments from this action.
     */
    fun actionActivateCardStartDestinationFragmentToActivateSwapCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activateCardStartDestinationFragment_to_activateSwapCardFragment)

    fun actionActivateCardStartDestinationFragmentToAskForAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activateCardStartDestinationFragment_to_askForAddressFragment)

    fun actionActivateCardStartDestinationFragmentToMandatoryCurpFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activateCardStartDestinationFragment_to_mandatoryCurpFragment2)

    /**
     * showExpiredExplanation defaults to false when omitted and is forwarded as given.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are handed on unchanged, with no checks here.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This and the three blocker actions below each forward a single action string unchanged.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here to the end, each global graph action takes no parameters and returns what
     * ActivateSwapCardGraphDirections builds.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalSwapGroupGraph()
  }
}
