/*
 * Exposes the global navigation actions under this screen's name. Each function forwards to the
 * matching ChangeEmailGraphDirections call with the same arguments and returns its NavDirections
 * unchanged. The private constructor means the companion functions are the only way to use it, and
 * no state is kept between calls.
 */
package com.valriza.pocketpay.email.screen

import androidx.navigation.NavDirections

import com.valriza.pocketpay.ChangeEmailGraphDirections

class ChangeEmailFragmentDirections private constructor() {
    companion object {
        /**
         * The default of false is passed on by name, so calling with no argument means
         * showExpiredExplanation is false.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections = ChangeEmailGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation = showExpiredExplanation)

        /**
         * url and title are passed in the same order, so swapping them at the call site cannot be
         * caught by type.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections = ChangeEmailGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The action string is forwarded unchanged; the three blocker actions below take one the
         * same way.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections = ChangeEmailGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections = ChangeEmailGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections = ChangeEmailGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections = ChangeEmailGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * Functions from here on take no arguments and only name the target.
         */
        fun actionGlobalEditProfileGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalValidateIdentityGraph()

        /**
         * The numeric suffixes are part of the target action names and are kept as they stand.
         */
        fun actionGlobalAddCardClabeGraph5(): NavDirections = ChangeEmailGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections = ChangeEmailGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections = ChangeEmailGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalCreateUserPasswordGraph()

        /**
         * This action points back to the change-email graph itself.
         */
        fun actionGlobalChangeEmailGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment(): NavDirections = ChangeEmailGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections = ChangeEmailGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalAccountStatementGraph()

        /**
         * The last forwarded action; adding one needs a matching ChangeEmailGraphDirections
         * function.
         */
        fun actionGlobalSwapGroupGraph(): NavDirections = ChangeEmailGraphDirections.actionGlobalSwapGroupGraph()

    }
}
