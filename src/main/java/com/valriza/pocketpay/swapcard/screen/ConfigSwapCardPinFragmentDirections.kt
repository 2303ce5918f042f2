/*
 * Exposes the swap card section graph's global navigation actions under this screen's name. Each
 * function returns the NavDirections built by SwapCardSectionGraphDirections and passes its
 * arguments through unchanged. The private constructor leaves only the companion functions for
 * callers to use.
 */
package com.valriza.pocketpay.swapcard.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.SwapCardSectionGraphDirections

class ConfigSwapCardPinFragmentDirections private constructor() {
  /**
   * Keeping the functions in the companion lets callers invoke them on the class name, like static
   * methods, without an instance.
   */
  companion object {
    /**
     * @param showExpiredExplanation value `false`
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = SwapCardSectionGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * The url and title go through positionally, so swapping the two arguments would swap them at
     * the destination.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is handed to the destination as its argument, and the same holds for the
     * three blocker actions below.
     */
    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here on, the actions take no parameters, and the directions they return carry no
     * arguments.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalEditProfileGraph()

    public fun actionGlobalProfileGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalProfileGraph()

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalValidateIdentityGraph()

    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalAddCardClabeGraph5()

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalValidateCardGraph3()

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalPayToAnyGraph3()

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalPayWithQrGraph()

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalCreateUserPasswordGraph()

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalChangeEmailGraph()

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalSwapKeyInstallationGraph()

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalCreateEditReceiverGraph()

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalPepBlockerFragment()

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalMandatoryCurpGraph()

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalAccountStatementGraph()

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        SwapCardSectionGraphDirections.actionGlobalSwapGroupGraph()
  }
}
