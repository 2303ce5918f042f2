/*
 * Builds navigation actions for the add-card screen: one local action to the save-address screen
 * that carries the card and the user's input, plus forwarders to global actions defined on
 * AddCardClabeGraphDirections. Callers reach it only through the companion functions, because the
 * constructor is private. Each function returns a NavDirections that a NavController uses through
 * its action id and argument Bundle.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.AddCardClabeGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.Card
import java.io.Serializable

class AddCardFragmentDirections private constructor() {
    /**
     * Kept private so callers see it only as NavDirections. As a data class, two actions with an
     * equal card and equal input are equal.
     */
    private data class ActionAddCardFragmentToSaveCardAddressFragment(
        val card: Card,

        val userInput: String
    ) : NavDirections {
        /**
         * Resource id of the action a NavController follows to the save-address screen.
         */
        override val actionId: Int = R.id.action_addCardFragment_to_saveCardAddressFragment

        /**
         * The getter builds a new Bundle on each access. The warning is silenced because each cast
         * runs only after the matching isAssignableFrom check passes at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a Card that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                result.putParcelable("card", this.card as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                result.putSerializable("card", this.card as Serializable)
            } else {
                // Reached only when Card implements neither interface, and the exception surfaces
                // when arguments is read, not when the action is created.
                throw UnsupportedOperationException(Card::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Stored under the key userInput next to card, and the receiving screen reads both
            // values by these keys.
            result.putString("userInput", this.userInput)
            return result
        }
    }

    companion object {
        /**
         * The only factory for the local action, which holds the Card and the input as given until
         * arguments is read.
         */
        fun actionAddCardFragmentToSaveCardAddressFragment(card: Card, userInput: String):
                NavDirections = ActionAddCardFragmentToSaveCardAddressFragment(card, userInput)

        /**
         * The global actions from here on carry no state of their own and forward straight to
         * AddCardClabeGraphDirections with the same arguments.
         */
        fun actionGlobalValidateCardGraph2(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalValidateCardGraph2()

        /**
         * showExpiredExplanation defaults to false when left out.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false): NavDirections =
                AddCardClabeGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * Both url and title are passed through unchanged.
         */
        fun actionGlobalWebViewFragment(
            url: String,
            title: String
        ): NavDirections = AddCardClabeGraphDirections.actionGlobalWebViewFragment(url, title)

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

        fun actionGlobalProfileGraph(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalValidateIdentityGraph()

        /**
         * Numbered names are kept as they stand, and each one forwards to the global action with
         * the identical name.
         */
        fun actionGlobalAddCardClabeGraph5(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalPayWithQrGraph()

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

        /**
         * Like the others, returns the global action directly and takes no argument.
         */
        fun actionGlobalSwapGroupGraph(): NavDirections =
                AddCardClabeGraphDirections.actionGlobalSwapGroupGraph()
    }
}
