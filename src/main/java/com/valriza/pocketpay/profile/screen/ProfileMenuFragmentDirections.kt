/*
 * Builds NavDirections for navigation from the profile menu. The private constructor means they
 * are reached only through the companion object. Two functions wrap profile-menu action IDs in
 * ActionOnlyNavDirections, and all the others delegate to MainGraphDirections, so the menu reaches
 * global destinations with the same call style. Callers hand the returned directions to a
 * NavController to navigate.
 */
package com.valriza.pocketpay.profile.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.MainGraphDirections
import com.valriza.pocketpay.R

class ProfileMenuFragmentDirections private constructor() {
  companion object {
    /**
     * This and the next function take no arguments, so the directions they return carry an empty
     * argument bundle.
     */
    fun actionProfileMenuFragmentToHelpGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMenuFragment_to_help_graph)

    fun actionProfileMenuFragmentToSecuritySectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMenuFragment_to_securitySectionFragment)

    /**
     * The flag defaults to false, so callers that omit it pass false through to
     * MainGraphDirections.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections
        = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * Both strings are forwarded unchanged, and no check of the URL or title is made here.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This function and the next three forward their action string unchanged to the matching
     * MainGraphDirections call.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MainGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * From here to the end, each function takes no arguments and returns the MainGraphDirections
     * action of the same name.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        MainGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        MainGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        MainGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        MainGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        MainGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        MainGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        MainGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        MainGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MainGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        MainGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapGroupGraph()
  }
}
