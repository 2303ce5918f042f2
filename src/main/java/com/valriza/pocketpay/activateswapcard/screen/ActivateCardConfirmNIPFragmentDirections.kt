/*
 * Builds the NavDirections used to leave the NIP confirmation screen. One companion function packs
 * five values into a private data class tied to the action that leads to the finish screen. Every
 * other companion function passes its arguments unchanged to ActivateSwapCardGraphDirections for
 * destinations shared across the graph. The private constructor means the class is never created
 * and is used only through its companion. The data class builds a fresh Bundle each time arguments
 * is read, storing the values it was given under the keys title, subtitle, image, icon and action.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.ActivateSwapCardGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragment.Actions

class ActivateCardConfirmNIPFragmentDirections private constructor() {
  companion object {
    /**
     * The return type is NavDirections and the concrete class is private, so callers cannot read
     * the five values back; they reach the finish screen only through arguments.
     */
    fun actionActivateCardConfirmNIPFragmentToActiveCardFinishFragment(
      title: String,
      subtitle: String,
      image: Int,
      icon: Int,
      action: Actions
    ): NavDirections =
        ActionActivateCardConfirmNIPFragmentToActiveCardFinishFragment(
      title,
      subtitle,
      image,
      icon,
      action
    )

    /**
     * The default of false lets callers leave the flag out; the value is forwarded unchanged.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredKYC(action)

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

  /**
   * As a data class, it compares equal to another instance when all five fields match.
   */
  private data class ActionActivateCardConfirmNIPFragmentToActiveCardFinishFragment(
    public val title: String,
    public val subtitle: String,
    public val image: Int,
    public val icon: Int,
    public val action: Actions
  ) : NavDirections {
    /**
     * A fixed action id; the same id is used whatever the argument values are.
     */
    public override val actionId: Int =
        R.id.action_activateCardConfirmNIPFragment_to_activeCardFinishFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes a caller makes to one returned Bundle do
        // not show up in later reads.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putInt("image", this.image)
        result.putInt("icon", this.icon)
        // The checks look at the Actions class, not the instance, so every call takes the same
        // branch; if Actions implemented both interfaces, the Parcelable branch would win.
        if (Parcelable::class.java.isAssignableFrom(Actions::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Actions::class.java)) {
          // If Actions is an enum class, it lands here, because every Java enum implements
          // Serializable.
          result.putSerializable("action", this.action as java.io.Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the object is built, so a bad
          // Actions type only shows up once navigation asks for the Bundle.
          throw UnsupportedOperationException(Actions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
