/*
 * Builds the navigation actions available from the pay-with-QR screen. The first method creates an
 * argument-free ActionOnlyNavDirections for the local move to the explanation screen from its
 * generated resource id. Every other method forwards to the global action of the same name in
 * PayWithQrGraphDirections. Apart from that local action the list matches
 * PayWithQRExplanationFragmentDirections, so the two stay in step only if they are edited
 * together.
 */
package com.valriza.pocketpay.paywithqr.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valriza.pocketpay.PayWithQrGraphDirections
import com.valriza.pocketpay.R

class PayWithQRFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument bundle, so the
         * explanation screen is opened with no arguments.
         */
        fun actionPayWithQRFragmentToPayWithQRExplanationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_payWithQRFragment_to_payWithQRExplanationFragment)
        /**
         * Omitting showExpiredExplanation yields false, the same default as the explanation
         * screen's version of this action.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
            PayWithQrGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
            PayWithQrGraphDirections.actionGlobalWebViewFragment(url, title)
        /**
         * The action string goes to the graph action unchanged, as with the three blocker actions
         * after it.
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
         * From here on each action takes no arguments and only delegates, so where it leads is set
         * entirely by the graph's definition.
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
