/*
 * Builds navigation directions for the address-entry screen of the swap card activation graph. Its
 * one local action packs five finish-screen values into a Bundle under fixed keys. Every other
 * factory forwards its arguments to ActivateSwapCardGraphDirections, so global routes are defined
 * in one place. Callers only ever receive NavDirections, since the action class is private and the
 * outer class cannot be instantiated.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.ActivateSwapCardGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragment.Actions
import java.io.Serializable

class ActivateSwapCardAskForAddressFragmentDirections private constructor() {
  /**
   * As a data class, its equality and hashCode follow all five fields.
   */
  private data class ActionAskForAddressFragmentToActiveCardFinishFragment(
    val title: String,
    val subtitle: String,
    val image: Int,
    val icon: Int,
    val action: Actions
  ) : NavDirections {
    /**
     * This ID is resolved against the navigation graph, and navigating throws if the current
     * destination declares no action with this ID.
     */
    override val actionId: Int =
        R.id.action_askForAddressFragment_to_activeCardFinishFragment

    /**
     * A fresh Bundle is built on every read, so a caller's changes to one returned Bundle do not
     * reach later reads. The destination must read its arguments under these same five keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putInt("image", this.image)
        result.putInt("icon", this.icon)
        // The check tests the declared type Actions, not the runtime instance, so the same branch
        // is taken on every call. If a type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(Actions::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Actions::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          // This is reached only when Actions implements neither interface. The failure surfaces
          // when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(Actions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the private data class typed as NavDirections. For example, a call with image 1 and
     * icon 2 yields arguments holding image=1 and icon=2.
     */
    fun actionAskForAddressFragmentToActiveCardFinishFragment(
      title: String,
      subtitle: String,
      image: Int,
      icon: Int,
      action: Actions
    ): NavDirections = ActionAskForAddressFragmentToActiveCardFinishFragment(title, subtitle, image,
        icon, action)

    /**
     * The false default lets callers omit the flag; the value is forwarded unchanged.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        ActivateSwapCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * This and the remaining global factories add no logic of their own: each returns whatever the
     * graph-level directions return for the same arguments.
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
