/*
 * Builds navigation directions for the electoral-ID screen. One local action leads to the
 * validate-identity explanation screen and carries two boolean arguments. Every other function
 * forwards to ValidateIdentityGraphDirections for a global action. The class has a private
 * constructor, so callers only use the companion functions and hand the returned NavDirections to
 * a NavController.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

/**
 * The private constructor blocks instances; only the companion object is meant to be used.
 */
class KYCElectoralIdFragmentDirections private constructor() {
  /**
   * Private, and returned only as NavDirections, so callers can read actionId and arguments but
   * never the concrete type or its fields.
   */
  private data class ActionKYCElectoralIdFragmentToValidateIdentityExplanationFragment(
    val isExplanation: Boolean = true,
    val isKYC: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_KYCElectoralIdFragment_to_validateIdentityExplanationFragment

    /**
     * A custom getter builds a fresh Bundle on every read. The keys are the names the destination
     * reads the two booleans under. With the defaults this gives isExplanation=true and
     * isKYC=false.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isExplanation", this.isExplanation)
      result.putBoolean("isKYC", this.isKYC)
      return result
    }
  }

  companion object {
    /**
     * Both parameters have defaults, so a call with no arguments yields the same Bundle as the
     * data class defaults.
     */
    fun actionKYCElectoralIdFragmentToValidateIdentityExplanationFragment(
      isExplanation: Boolean = true,
      isKYC: Boolean = false
    ): NavDirections =
        ActionKYCElectoralIdFragmentToValidateIdentityExplanationFragment(isExplanation, isKYC)

    /**
     * This function and the ones below it pass their arguments through unchanged, so code on this
     * screen can reach global actions without naming the graph class.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBlockerExpiredKYC(action)

    fun actionGlobalEditProfileGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        ValidateIdentityGraphDirections.actionGlobalSwapGroupGraph()
  }
}
