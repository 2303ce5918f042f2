/*
 * Builds navigation targets for the PEP blocker screen by forwarding each call to the function of
 * the same name on MainGraphDirections, so this screen can start the main graph's global actions.
 * Each function returns a NavDirections value meant for NavController.navigate. The functions hold
 * no state and add no logic of their own, so arguments reach MainGraphDirections unchanged.
 */
package com.valriza.pocketpay.pep.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.MainGraphDirections

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class PepBlockerFragmentDirections private constructor() {
    companion object {
        /**
         * The default of false lets callers omit the flag; the value is passed through as given.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections = MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(url, title)
        /**
         * The action string and the url and title above are forwarded as they are; these wrappers
         * neither validate nor encode them.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections = MainGraphDirections.actionGlobalProfileIncompleteFragment(action)
        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections = MainGraphDirections.actionGlobalBlockerExpiredTyC(action)
        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections = MainGraphDirections.actionGlobalBlockerExpiredPassword(action)
        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections = MainGraphDirections.actionGlobalBlockerExpiredKYC(action)
        fun actionGlobalEditProfileGraph(): NavDirections = MainGraphDirections.actionGlobalEditProfileGraph()
        fun actionGlobalProfileGraph(): NavDirections = MainGraphDirections.actionGlobalProfileGraph()
        fun actionGlobalValidateIdentityGraph(): NavDirections = MainGraphDirections.actionGlobalValidateIdentityGraph()
        /**
         * The numeric suffixes in this and the next names are copied from MainGraphDirections as
         * they stand, so a rename there needs the same rename here.
         */
        fun actionGlobalAddCardClabeGraph5(): NavDirections = MainGraphDirections.actionGlobalAddCardClabeGraph5()
        fun actionGlobalValidateCardGraph3(): NavDirections = MainGraphDirections.actionGlobalValidateCardGraph3()
        fun actionGlobalPayToAnyGraph3(): NavDirections = MainGraphDirections.actionGlobalPayToAnyGraph3()
        fun actionGlobalPayWithQrGraph(): NavDirections = MainGraphDirections.actionGlobalPayWithQrGraph()
        fun actionGlobalCreateUserPasswordGraph(): NavDirections = MainGraphDirections.actionGlobalCreateUserPasswordGraph()
        fun actionGlobalChangeEmailGraph(): NavDirections = MainGraphDirections.actionGlobalChangeEmailGraph()
        fun actionGlobalSwapKeyInstallationGraph(): NavDirections = MainGraphDirections.actionGlobalSwapKeyInstallationGraph()
        fun actionGlobalCreateEditReceiverGraph(): NavDirections = MainGraphDirections.actionGlobalCreateEditReceiverGraph()
        /**
         * This screen can also target its own global action, which would navigate to another
         * instance of the blocker.
         */
        fun actionGlobalPepBlockerFragment(): NavDirections = MainGraphDirections.actionGlobalPepBlockerFragment()
        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections = MainGraphDirections.actionGlobalBeneficiariesExplanationFragment()
        fun actionGlobalMandatoryCurpGraph(): NavDirections = MainGraphDirections.actionGlobalMandatoryCurpGraph()
        fun actionGlobalAccountStatementGraph(): NavDirections = MainGraphDirections.actionGlobalAccountStatementGraph()
        fun actionGlobalSwapGroupGraph(): NavDirections = MainGraphDirections.actionGlobalSwapGroupGraph()
    }
}
