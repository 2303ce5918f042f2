/*
 * Exposes the global navigation actions available from the create/edit receiver screen as
 * NavDirections factories. Each companion method forwards its arguments unchanged to the matching
 * CreateEditReceiverGraphDirections method and returns its result, so callers use this class while
 * the action definitions live in CreateEditReceiverGraphDirections. The private constructor leaves
 * the companion as the only entry point.
 */
package com.valriza.pocketpay.receivers.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.CreateEditReceiverGraphDirections

class CreateEditReceiverFragmentDirections private constructor() {
    companion object {
        /**
         * Callers that omit the flag get false, which is passed on explicitly rather than left to
         * the delegate's own default.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)
        /**
         * url and title are forwarded in the same order. Swapping them at a call site would not be
         * caught, since both are String.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalWebViewFragment(url, title)
        /**
         * This action and the next three each take one action string and pass it through
         * unchanged.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalProfileIncompleteFragment(action)
        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalBlockerExpiredTyC(action)
        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalBlockerExpiredPassword(action)
        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalBlockerExpiredKYC(action)
        /**
         * From here to the end, every factory takes no arguments and simply returns the delegate's
         * NavDirections.
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalEditProfileGraph()
        fun actionGlobalProfileGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalProfileGraph()
        fun actionGlobalValidateIdentityGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalValidateIdentityGraph()
        /**
         * The numbered suffixes come from the delegate method names and must match them exactly.
         */
        fun actionGlobalAddCardClabeGraph5(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalAddCardClabeGraph5()
        fun actionGlobalValidateCardGraph3(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalValidateCardGraph3()
        fun actionGlobalPayToAnyGraph3(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalPayToAnyGraph3()
        fun actionGlobalPayWithQrGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalPayWithQrGraph()
        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalCreateUserPasswordGraph()
        fun actionGlobalChangeEmailGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalChangeEmailGraph()
        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalSwapKeyInstallationGraph()
        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalCreateEditReceiverGraph()
        fun actionGlobalPepBlockerFragment(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalPepBlockerFragment()
        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalBeneficiariesExplanationFragment()
        fun actionGlobalMandatoryCurpGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalMandatoryCurpGraph()
        fun actionGlobalAccountStatementGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalAccountStatementGraph()
        /**
         * This is the last factory. A new global action needs a matching method on
         * CreateEditReceiverGraphDirections before it can be added here.
         */
        fun actionGlobalSwapGroupGraph(): NavDirections =
                CreateEditReceiverGraphDirections.actionGlobalSwapGroupGraph()
    }
}
