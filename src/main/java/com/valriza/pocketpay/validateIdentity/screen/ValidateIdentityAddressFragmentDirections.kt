/*
 * Builds the NavDirections used to leave the address step of identity validation. Only one action
 * is local: it wraps its flowAction string in a private data class, and that class's arguments
 * getter puts the string into a Bundle under the key "flow_action". Every other companion function
 * passes straight through to ValidateIdentityGraphDirections, so the action ids and argument keys
 * for those come from there. The private constructor means the class is never instantiated, and
 * callers reach everything through the companion functions, which hand back only the NavDirections
 * interface.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.ValidateIdentityGraphDirections

class ValidateIdentityAddressFragmentDirections private constructor() {

    /**
     * As a data class, two instances with the same flowAction compare equal. It stays private, so
     * outside code only ever holds it as NavDirections.
     */
    private data class ActionValidateIdentityAddressFragmentToValidateIdentityFragment(
            val flowAction: String) : NavDirections {
        /**
         * This is the action's resource id from the navigation graph, and NavController resolves
         * the target destination from it.
         */
        override val actionId = R.id.action_validateIdentityAddressFragment_to_validateIdentityFragment

        /**
         * The Bundle is rebuilt on every read, so each caller gets its own copy. The "flow_action"
         * key must match the argument name the destination reads, otherwise the value would not
         * arrive.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("flow_action", flowAction)
                return result
            }
    }

    companion object {
        fun actionValidateIdentityAddressFragmentToValidateIdentityFragment(flowAction: String):
            NavDirections = ActionValidateIdentityAddressFragmentToValidateIdentityFragment(flowAction)

        /**
         * The default of false is applied here, so omitting the flag produces the same directions
         * as passing false explicitly.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
            NavDirections = ValidateIdentityGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * Neither url nor title is checked here; both are handed on exactly as given.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalWebViewFragment(url, title)

        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * From here to the end, each function takes no parameters, and the only difference between
         * them is which ValidateIdentityGraphDirections function it calls.
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
            ValidateIdentityGraphDirections.actionGlobalValidateIdentityGraph()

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
