/*
 * Builds the NavDirections objects that leave the introduction screen. Two plain actions go to the
 * address and activation screens, and one action goes to the finish screen carrying five
 * arguments. A set of global actions delegate unchanged to ActivateSwapCardGraphDirections. Each
 * factory returns a value that holds an action id, and the argument-carrying action builds its
 * Bundle each time arguments is read. The private constructor means callers use only the companion
 * functions.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.ActivateSwapCardGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragment.Actions
import java.io.Serializable

class IntroductionSwapCardFragmentDirections private constructor() {
  /**
   * Kept private so callers create it only through the matching companion factory, which returns
   * it as NavDirections. Because it is a data class, two instances with equal fields compare
   * equal.
   */
  private data class ActionIntroductionSwapCardFragmentToActiveCardFinishFragment(
    val title: String,
    val subtitle: String,
    val image: Int,
    val icon: Int,
    val action: Actions
  ) : NavDirections {
    override val actionId: Int = R.id.action_introductionSwapCardFragment_to_activeCardFinishFragment

    /**
     * The Bundle is built fresh from the stored fields on every read, under the keys title,
     * subtitle, image, icon and action, so separate reads never share a Bundle instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putInt("image", this.image)
        result.putInt("icon", this.icon)
        // Actions is checked as a class, Parcelable before Serializable. If it is neither, reading
        // arguments throws UnsupportedOperationException, which happens at navigation time rather
        // than when the directions object is created.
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

  companion object {
    /**
     * Action-only directions carry just the action id and an empty argument Bundle.
     */
    fun actionIntroductionSwapCardFragmentToAskForAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introductionSwapCardFragment_to_askForAddressFragment)

    fun actionIntroductionSwapCardFragmentToActivateSwapCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introductionSwapCardFragment_to_activateSwapCardFragment)

    fun actionIntroductionSwapCardFragmentToActiveCardFinishFragment(
      title: String,
      subtitle: String,
      image: Int,
      icon: Int,
      action: Actions
    ): NavDirections = ActionIntroductionSwapCardFragmentToActiveCardFinishFragment(title,
        subtitle, image, icon, action)

    /**
     * showExpiredExplanation defaults to false when omitted and is passed unchanged to the
     * graph-level directions.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = ActivateSwapCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * These global actions forward their String action argument to the graph-level directions
     * without checking it.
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
     * The remaining global actions take no arguments and return whatever
     * ActivateSwapCardGraphDirections builds for the same name, so a global destination is changed
     * there, not here.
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
