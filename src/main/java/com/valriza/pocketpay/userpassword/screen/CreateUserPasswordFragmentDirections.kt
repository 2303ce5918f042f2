/*
 * Supplies the outgoing navigation actions of the password-creation screen. Every function
 * forwards its arguments unchanged to the same-named CreateUserPasswordGraphDirections function
 * and returns the NavDirections built there, which a caller hands to a NavController to move to
 * the target. No state is kept, so the functions can be called in any order and any number of
 * times. Some actions take a flag, a url and title, or an action string, and the rest take
 * nothing.
 */
package com.valriza.pocketpay.userpassword.screen

import androidx.navigation.NavDirections

import com.valriza.pocketpay.CreateUserPasswordGraphDirections

/**
 * The private constructor leaves the class as a namespace for its companion functions only.
 */
class CreateUserPasswordFragmentDirections private constructor() {
    companion object {
        /**
         * Defaults to false, so callers that have no reason to set the flag can omit it.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation:
                                             Boolean = false): NavDirections =
                CreateUserPasswordGraphDirections
                .actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * Both strings go through in the same order, url then title, and swapping them at a call
         * site would still compile.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
                CreateUserPasswordGraphDirections
                .actionGlobalWebViewFragment(url, title)

        /**
         * This function and the three blocker actions below forward only the action string they
         * receive.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
                CreateUserPasswordGraphDirections
                .actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
                CreateUserPasswordGraphDirections
                .actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
                CreateUserPasswordGraphDirections
                .actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
                CreateUserPasswordGraphDirections
                .actionGlobalBlockerExpiredKYC(action)

        /**
         * Every remaining forwarder takes no argument and passes none on.
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalValidateIdentityGraph()

        fun actionGlobalAddCardClabeGraph5(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalAccountStatementGraph()

        fun actionGlobalSwapGroupGraph(): NavDirections =
                CreateUserPasswordGraphDirections.actionGlobalSwapGroupGraph()
    }
}
