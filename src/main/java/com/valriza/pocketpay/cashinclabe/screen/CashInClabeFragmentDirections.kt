/*
 * Exposes the global navigation actions of the CLABE cash-in graph under the fragment's own name,
 * so the fragment's code can navigate without referring to the graph class. Every method forwards
 * to the method of the same name on CashInClabeGraphDirections, passing its arguments through
 * unchanged and returning the NavDirections built there. No state is kept and no logic is added,
 * so the set of available destinations is defined entirely by the navigation graph.
 */
package com.valriza.pocketpay.cashinclabe.screen

import androidx.navigation.NavDirections

import com.valriza.pocketpay.CashInClabeGraphDirections

/**
 * The private constructor means the class cannot be instantiated, so all actions are called
 * through the companion object.
 */
class CashInClabeFragmentDirections private constructor() {
    companion object {

        /**
         * Defaults to false, so callers that do not pass a flag navigate to the login session
         * screen without asking it to show the expired explanation.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean=false): NavDirections {
            return CashInClabeGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)
        }

        /**
         * Both the url and the title are handed to the web view destination as navigation
         * arguments.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections {
            return CashInClabeGraphDirections.actionGlobalWebViewFragment(url, title)
        }

        /**
         * These four actions each take a single action string, which is passed straight into the
         * destination's arguments.
         */
        fun actionGlobalProfileIncompleteFragment(action: String) =
            CashInClabeGraphDirections.actionGlobalProfileIncompleteFragment(
                action
            )

        fun actionGlobalBlockerExpiredTyC(action: String) =
            CashInClabeGraphDirections.actionGlobalBlockerExpiredTyC(
                action
            )

        fun actionGlobalBlockerExpiredPassword(action: String) =
            CashInClabeGraphDirections.actionGlobalBlockerExpiredPassword(
                action
            )

        fun actionGlobalBlockerExpiredKYC(action: String) =
            CashInClabeGraphDirections.actionGlobalBlockerExpiredKYC(
                action
            )

        /**
         * The remaining actions take no arguments, and their return types are inferred from the
         * graph's direction methods.
         */
        fun actionGlobalEditProfileGraph() = CashInClabeGraphDirections.actionGlobalEditProfileGraph()
        fun actionGlobalProfileGraph() = CashInClabeGraphDirections.actionGlobalProfileGraph()
        fun actionGlobalValidateIdentityGraph() =
            CashInClabeGraphDirections.actionGlobalValidateIdentityGraph()

        fun actionGlobalAddCardClabeGraph5() =
            CashInClabeGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3() =
            CashInClabeGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3() = CashInClabeGraphDirections.actionGlobalPayToAnyGraph3()
        fun actionGlobalPayWithQrGraph() = CashInClabeGraphDirections.actionGlobalPayWithQrGraph()
        fun actionGlobalCreateUserPasswordGraph() =
            CashInClabeGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph() = CashInClabeGraphDirections.actionGlobalChangeEmailGraph()
        fun actionGlobalSwapKeyInstallationGraph() =
            CashInClabeGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph() =
            CashInClabeGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment() =
            CashInClabeGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment() =
            CashInClabeGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph() = CashInClabeGraphDirections.actionGlobalMandatoryCurpGraph()
        fun actionGlobalAccountStatementGraph() = CashInClabeGraphDirections.actionGlobalAccountStatementGraph()
        fun actionGlobalSwapGroupGraph() = CashInClabeGraphDirections.actionGlobalSwapGroupGraph()

    }
}
