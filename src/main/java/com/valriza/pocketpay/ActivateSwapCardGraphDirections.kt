package com.valriza.pocketpay

import androidx.navigation.NavDirections

class ActivateSwapCardGraphDirections private constructor() {
    companion object {
        /**
         * Returns the navigation action from the current destination.
         *
         * Available arguments:
         * * `showExpiredExplanation` (default: `false`)
         *
         * @return the action along with its arguments
         */
        fun actionGlobalLoginSessionFragment(
            showExpiredExplanation: Boolean = false
        ): NavDirections =
            MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * Returns the navigation action from the current destination.
         *
         * Required arguments:
         * * `url`
         * * `title`
         *
         * @return the action along with its arguments
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
            MainGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Returns the navigation action from the current destination.
         *
         * Required arguments:
         * * `action`
         *
         * @return the action along with its arguments
         */
        fun actionGlobalProfileIncompleteFragment(action: String) =
            MainGraphDirections.actionGlobalProfileIncompleteFragment(action)

        /**
         * Returns the navigation action from the current destination.
         *
         * Required arguments:
         * * `action`
         *
         * @return the action along with its arguments
         */
        fun actionGlobalBlockerExpiredTyC(action: String) =
            MainGraphDirections.actionGlobalBlockerExpiredTyC(action)

        /**
         * Returns the navigation action from the current destination.
         *
         * Required arguments:
         * * `action`
         *
         * @return the action along with its arguments
         */
        fun actionGlobalBlockerExpiredPassword(action: String) =
            MainGraphDirections.actionGlobalBlockerExpiredPassword(action)

        /**
         * Returns the navigation action from the current destination.
         *
         * Required arguments:
         * * `action`
         *
         * @return the action along with its arguments
         */
        fun actionGlobalBlockerExpiredKYC(action: String) =
            MainGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
            MainGraphDirections.actionGlobalEditProfileGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalProfileGraph(): NavDirections = MainGraphDirections.actionGlobalProfileGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalValidateIdentityGraph(): NavDirections =
            MainGraphDirections.actionGlobalValidateIdentityGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalAddCardClabeGraph5(): NavDirections =
            MainGraphDirections.actionGlobalAddCardClabeGraph5()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalValidateCardGraph3(): NavDirections =
            MainGraphDirections.actionGlobalValidateCardGraph3()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalPayToAnyGraph3(): NavDirections = MainGraphDirections.actionGlobalPayToAnyGraph3()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalPayWithQrGraph(): NavDirections = MainGraphDirections.actionGlobalPayWithQrGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
            MainGraphDirections.actionGlobalCreateUserPasswordGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalChangeEmailGraph(): NavDirections = MainGraphDirections.actionGlobalChangeEmailGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
            MainGraphDirections.actionGlobalSwapKeyInstallationGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
            MainGraphDirections.actionGlobalCreateEditReceiverGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalPepBlockerFragment(): NavDirections = MainGraphDirections.actionGlobalPepBlockerFragment()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
            MainGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalMandatoryCurpGraph(): NavDirections = MainGraphDirections.actionGlobalMandatoryCurpGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalAccountStatementGraph(): NavDirections =
            MainGraphDirections.actionGlobalAccountStatementGraph()

        /**
         * Returns the navigation action from the current destination.
         *
         * @return the action along with its arguments
         */
        fun actionGlobalSwapGroupGraph(): NavDirections = MainGraphDirections.actionGlobalSwapGroupGraph()
    }
}
