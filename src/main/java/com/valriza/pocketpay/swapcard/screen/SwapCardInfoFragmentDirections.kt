/*
 * Builds the NavDirections the swap card info screen can navigate with. There is one local action
 * to the PIN configuration screen. The other functions are global actions, each taken from
 * SwapCardSectionGraphDirections and returned as it comes. Every function only builds a directions
 * object, and the caller passes it to a NavController to navigate. The private constructor leaves
 * the companion as the only way to use the class.
 */
package com.valriza.pocketpay.swapcard.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.SwapCardSectionGraphDirections

class SwapCardInfoFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only an action id with no arguments, so this navigation
         * passes no data to the PIN screen.
         */
        fun actionSwapCardInfoFragmentToConfigSwapCardPinFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_swapCardInfoFragment_to_configSwapCardPinFragment)

        /**
         * showExpiredExplanation defaults to false, so calling this with no argument gives the
         * same directions as passing false.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
                NavDirections =
            SwapCardSectionGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * Both url and title are required and are passed in the same order to the graph-level
         * action.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The action string is passed through unchanged. The three blocker actions below follow
         * the same pattern.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * From here on, each function takes no arguments and forwards to the graph-level action of
         * the same name.
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalValidateIdentityGraph()

        fun actionGlobalAddCardClabeGraph5(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalAccountStatementGraph()

        fun actionGlobalSwapGroupGraph(): NavDirections =
            SwapCardSectionGraphDirections.actionGlobalSwapGroupGraph()
    }
}
