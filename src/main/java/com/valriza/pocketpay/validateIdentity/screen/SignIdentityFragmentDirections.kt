/*
 * Supplies the navigation directions used from the signature screen, with each function forwarding
 * its arguments unchanged to the matching ValidateIdentityGraphDirections function and returning
 * the NavDirections it builds. Nothing is stored between calls. Callers pick a function, pass the
 * result to a navigation controller, and the destination and its arguments come entirely from the
 * graph-level directions.
 */
package com.valriza.pocketpay.validateIdentity.screen

import androidx.navigation.NavDirections
import com.valriza.pocketpay.ValidateIdentityGraphDirections

/**
 * The private constructor blocks instances, so these functions are reached only through the class
 * name, like static factories.
 */
class SignIdentityFragmentDirections private constructor() {
    companion object {

        /**
         * When called with no argument, false is passed on to the graph action.
         */
        fun actionGlobalLoginSessionFragment(
            showExpiredExplanation: Boolean = false
        ): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * Both strings are passed positionally, so swapping url and title here would still compile
         * but send each value into the other argument.
         */
        fun actionGlobalWebViewFragment(
            url: String,
            title: String
        ): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * This and the three blocker functions below each take one action string and forward it as
         * is, with no checks for empty values.
         */
        fun actionGlobalProfileIncompleteFragment(
            action: String
        ): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(
            action: String
        ): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(
            action: String
        ): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(
            action: String
        ): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * From here to the end, every function takes no arguments and simply returns the
         * graph-level direction of the same name.
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalValidateIdentityGraph()

        /**
         * Numeric suffixes are part of the called function names and must match them exactly, or
         * the call will not compile.
         */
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
