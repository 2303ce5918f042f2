/*
 * Gives the edit-profile screen one entry point for the app's global navigation actions. Each
 * function returns the NavDirections that the matching EditProfileGraphDirections function builds
 * from the same arguments. Callers hand the result to a NavController to jump to login, a web
 * view, blocker screens or other flow graphs.
 */
package com.valriza.pocketpay.editprofile.presentation.ui

import androidx.navigation.NavDirections
import com.valriza.pocketpay.EditProfileGraphDirections

/**
 * The private constructor keeps the class from being instantiated, so it is used only through its
 * companion functions, called on the class name.
 */
class EditProfileFragmentDirections private constructor() {
    companion object {
        /**
         * showExpiredExplanation defaults to false, so a call with no argument forwards false.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections = EditProfileGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * url and title are forwarded unchanged, in the same order.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections = EditProfileGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The action string passes through untouched, and the three blocker actions below do the
         * same.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections = EditProfileGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections = EditProfileGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections = EditProfileGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections = EditProfileGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * Each function from here down takes no arguments and only forwards to its namesake in
         * EditProfileGraphDirections.
         */
        fun actionGlobalEditProfileGraph(): NavDirections = EditProfileGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections = EditProfileGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections = EditProfileGraphDirections.actionGlobalValidateIdentityGraph()

        fun actionGlobalAddCardClabeGraph5(): NavDirections = EditProfileGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections = EditProfileGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections = EditProfileGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections = EditProfileGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph(): NavDirections = EditProfileGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph(): NavDirections = EditProfileGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph(): NavDirections = EditProfileGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph(): NavDirections = EditProfileGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment(): NavDirections = EditProfileGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections = EditProfileGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph(): NavDirections = EditProfileGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph(): NavDirections = EditProfileGraphDirections.actionGlobalAccountStatementGraph()

        fun actionGlobalSwapGroupGraph(): NavDirections = EditProfileGraphDirections.actionGlobalSwapGroupGraph()
    }
}
