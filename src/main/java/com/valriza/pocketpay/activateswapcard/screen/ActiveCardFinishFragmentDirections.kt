/*
 * Lists the navigation actions that can start from the card activation finish screen, each
 * returned as NavDirections. Two actions belong to this screen and wrap a resource id in
 * ActionOnlyNavDirections. All the rest pass their arguments unchanged to
 * ActivateSwapCardGraphDirections, so their ids and argument handling are set at graph level and
 * shared with other screens in that graph. The class cannot be instantiated, so callers use only
 * the companion functions.
 */
package com.valriza.pocketpay.activateswapcard.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valriza.pocketpay.ActivateSwapCardGraphDirections
import com.valriza.pocketpay.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class ActiveCardFinishFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty arguments bundle, so
         * this destination receives nothing from here.
         */
        fun actionActiveCardFinishFragmentToActivateSwapCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_activeCardFinishFragment_to_activateSwapCardFragment)

        fun actionActiveCardFinishFragmentToAskForAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_activeCardFinishFragment_to_askForAddressFragment)

        /**
         * With no argument the flag passed on is false, and a caller must pass true explicitly to
         * request the expired-session explanation.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false) =
            ActivateSwapCardGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * Both values are passed positionally in url, title order, so swapping them at a call site
         * would still compile.
         */
        fun actionGlobalWebViewFragment(url: String, title: String) =
            ActivateSwapCardGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The action string goes through unchanged; the same holds for the three blocker actions
         * below.
         */
        fun actionGlobalProfileIncompleteFragment(action: String) =
            ActivateSwapCardGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String) =
            ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String) =
            ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String) =
            ActivateSwapCardGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * From here on the return type is inferred from the graph-level function rather than
         * declared as NavDirections, so it follows whatever type ActivateSwapCardGraphDirections
         * returns.
         */
        fun actionGlobalEditProfileGraph() =
            ActivateSwapCardGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph() =
            ActivateSwapCardGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph() =
            ActivateSwapCardGraphDirections.actionGlobalValidateIdentityGraph()

        fun actionGlobalAddCardClabeGraph5() =
            ActivateSwapCardGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3() =
            ActivateSwapCardGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3() =
            ActivateSwapCardGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph() =
            ActivateSwapCardGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph() =
            ActivateSwapCardGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph() =
            ActivateSwapCardGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph() =
            ActivateSwapCardGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph() =
            ActivateSwapCardGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment() =
            ActivateSwapCardGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment() =
            ActivateSwapCardGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph() =
            ActivateSwapCardGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph() =
            ActivateSwapCardGraphDirections.actionGlobalAccountStatementGraph()

        fun actionGlobalSwapGroupGraph() =
            ActivateSwapCardGraphDirections.actionGlobalSwapGroupGraph()
    }
}
