/*
 * Builds the NavDirections used to leave the swap-card activation screen. Two private data classes
 * hold the arguments for this screen's own destinations and pack them into a Bundle under fixed
 * keys each time `arguments` is read. Because those classes are private, the companion factories
 * are the only way to build them, and callers see only the NavDirections type. The other global
 * factories pass their arguments straight to ActivateSwapCardGraphDirections, so they behave the
 * same as calling that class directly.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.ActivateSwapCardGraphDirections
import com.valriza.pocketpay.R
import java.io.Serializable

/**
 * The private constructor blocks instances, so all use goes through the companion object.
 */
class ActivateSwapCardFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same card number are equal and hash the same.
   */
  private data class ActionActivateSwapCardFragmentToActivateCardConfirmNIPFragment(
    val cardNumber: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_activateSwapCardFragment_to_activateCardConfirmNIPFragment

    /**
     * Each read builds a new Bundle, so changing a returned Bundle never affects later reads; the
     * "cardNumber" key must match the destination's argument name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  /**
   * The string and Int values go into the Bundle unchanged. Only `action` needs a runtime type
   * check before it can be stored.
   */
  private data class ActionActivateSwapCardFragmentToActiveCardFinishFragment(
    val title: String,
    val subtitle: String,
    val image: Int,
    val icon: Int,
    val action: ActiveCardFinishFragment.Actions
  ) : NavDirections {
    override val actionId: Int = R.id.action_activateSwapCardFragment_to_activeCardFinishFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putInt("image", this.image)
        result.putInt("icon", this.icon)
        // Parcelable is checked first. An enum that does not implement Parcelable still takes the
        // Serializable branch, because every Kotlin enum extends java.lang.Enum, which implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActiveCardFinishFragment.Actions::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          // This throws only when `arguments` is read, not when the object is built, and only if
          // Actions is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(ActiveCardFinishFragment.Actions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the private class typed as NavDirections, which keeps the concrete type hidden from
     * callers.
     */
    fun actionActivateSwapCardFragmentToActivateCardConfirmNIPFragment(cardNumber: String):
        NavDirections = ActionActivateSwapCardFragmentToActivateCardConfirmNIPFragment(cardNumber)

    fun actionActivateSwapCardFragmentToActiveCardFinishFragment(
      title: String,
      subtitle: String,
      image: Int,
      icon: Int,
      action: ActiveCardFinishFragment.Actions
    ): NavDirections = ActionActivateSwapCardFragmentToActiveCardFinishFragment(title, subtitle,
        image, icon, action)

    /**
     * If no value is given, showExpiredExplanation is false.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Here and below, each factory passes its arguments through to the graph-level directions
     * unchanged.
     */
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

    /**
     * These graph-level factories take no arguments, so their directions carry only an action id.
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
