/*
 * Gives the explanation screen the same global navigation actions as the pay-with-QR graph, and
 * each method only forwards its arguments to PayWithQrGraphDirections and returns the
 * NavDirections built there. It has no local actions of its own, unlike
 * PayWithQRFragmentDirections, which adds the move to this screen. Callers hand the result to a
 * NavController, and the class is reached only through its companion.
 */
package com.valriza.pocketpay.paywithqr.screen

import androidx.navigation.NavDirections

import com.valriza.pocketpay.PayWithQrGraphDirections

class PayWithQRExplanationFragmentDirections private constructor() {
    companion object {
        /**
         * Leaving out showExpiredExplanation passes false, so callers that omit it get the plain
         * login-session action.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
            PayWithQrGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)
        /**
         * Nothing here checks url or title; they go to the graph action exactly as given.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
            PayWithQrGraphDirections.actionGlobalWebViewFragment(url, title)
        /**
         * The action string is forwarded unchanged, and the three blocker actions below take
         * theirs the same way.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
            PayWithQrGraphDirections.actionGlobalProfileIncompleteFragment(action)
        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
            PayWithQrGraphDirections.actionGlobalBlockerExpiredTyC(action)
        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
            PayWithQrGraphDirections.actionGlobalBlockerExpiredPassword(action)
        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
            PayWithQrGraphDirections.actionGlobalBlockerExpiredKYC(action)
        /**
         * Every action from here down takes no arguments and calls the graph-level action of the
         * same name, numbered ones such as Graph5 and Graph3 included.
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalEditProfileGraph()
        fun actionGlobalProfileGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalProfileGraph()
        fun actionGlobalValidateIdentityGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalValidateIdentityGraph()
        fun actionGlobalAddCardClabeGraph5(): NavDirections =
            PayWithQrGraphDirections.actionGlobalAddCardClabeGraph5()
        fun actionGlobalValidateCardGraph3(): NavDirections =
            PayWithQrGraphDirections.actionGlobalValidateCardGraph3()
        fun actionGlobalPayToAnyGraph3(): NavDirections =
            PayWithQrGraphDirections.actionGlobalPayToAnyGraph3()
        fun actionGlobalPayWithQrGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalPayWithQrGraph()
        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalCreateUserPasswordGraph()
        fun actionGlobalChangeEmailGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalChangeEmailGraph()
        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalSwapKeyInstallationGraph()
        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalCreateEditReceiverGraph()
        fun actionGlobalPepBlockerFragment(): NavDirections =
            PayWithQrGraphDirections.actionGlobalPepBlockerFragment()
        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
            PayWithQrGraphDirections.actionGlobalBeneficiariesExplanationFragment()
        fun actionGlobalMandatoryCurpGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalMandatoryCurpGraph()
        fun actionGlobalAccountStatementGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalAccountStatementGraph()
        fun actionGlobalSwapGroupGraph(): NavDirections =
            PayWithQrGraphDirections.actionGlobalSwapGroupGraph()
    }
}
