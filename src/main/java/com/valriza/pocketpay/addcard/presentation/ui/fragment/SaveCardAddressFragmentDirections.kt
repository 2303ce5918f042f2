/*
 * Gathers the navigation actions available from the save card address screen as NavDirections
 * factories. Every function passes its arguments unchanged, in the same order, to the function of
 * the same name on AddCardClabeGraphDirections and returns that result. Argument types and
 * destinations are therefore defined there. Callers use them through the companion, for example
 * SaveCardAddressFragmentDirections.actionGlobalProfileGraph(), and pass the result to a
 * NavController.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import androidx.navigation.NavDirections
import com.valriza.pocketpay.AddCardClabeGraphDirections

/**
 * The private constructor prevents instances, so the type serves only as a namespace for the
 * companion functions.
 */
class SaveCardAddressFragmentDirections private constructor() {
    companion object {

        /**
         * Numeric suffixes such as Graph2 and Graph5 are part of the forwarded names and must
         * match them exactly.
         */
        fun actionGlobalValidateCardGraph2(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalValidateCardGraph2()

        /**
         * The default of false is applied here, so a call with no argument still passes false
         * explicitly to the forwarded function.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
            AddCardClabeGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * url comes first and title second in the forwarded call, and both are Strings, so
         * swapping them would still compile.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
            AddCardClabeGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The action string is passed through without checks, here and in the three blocker
         * functions below, so an empty value reaches the destination unchanged.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
            AddCardClabeGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
            AddCardClabeGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
            AddCardClabeGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
            AddCardClabeGraphDirections.actionGlobalBlockerExpiredKYC(action)

        fun actionGlobalEditProfileGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections = AddCardClabeGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalValidateIdentityGraph()

        fun actionGlobalAddCardClabeGraph5(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections = AddCardClabeGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections = AddCardClabeGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalAccountStatementGraph()

        fun actionGlobalSwapGroupGraph(): NavDirections =
            AddCardClabeGraphDirections.actionGlobalSwapGroupGraph()
    }
}
