/*
 * Builds the NavDirections available from the contact picker: one local action to the
 * request-money screen that carries a RequestMoneyData argument, and a set of global actions that
 * each forward unchanged to RequestMoneyGraphDirections. Callers reach all of them through the
 * companion, since the outer class cannot be instantiated from outside. The local action packs its
 * argument into a Bundle under the key data and names its target by a generated action id.
 */
package com.valriza.pocketpay.contacts.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.RequestMoneyGraphDirections
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData
import java.io.Serializable

class PickContactsFragmentDirections private constructor() {
    /**
     * Kept private so callers see it only as NavDirections; as a data class, two actions holding
     * equal data compare equal.
     */
    private data class ActionPickContactsFragmentToRequestMoneyFragment(
        val data: RequestMoneyData
    ) : NavDirections {
        /**
         * A new Bundle is built on each read rather than cached.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is on the declared type, not the instance; Parcelable is tried first, so a
            // type implementing both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RequestMoneyData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // Reached only if RequestMoneyData implements neither interface, and then only
                // when arguments is read, not when the action is created.
                throw UnsupportedOperationException(RequestMoneyData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Resource id of the action in the navigation graph; the destination comes from that
         * action, not from this class.
         */
        override val actionId: Int get() = R.id.action_pickContactsFragment_to_requestMoneyFragment
    }

    companion object {
        /**
         * Sole factory for the local action; returns it typed as the NavDirections interface.
         */
        fun actionPickContactsFragmentToRequestMoneyFragment(data: RequestMoneyData):
                NavDirections = ActionPickContactsFragmentToRequestMoneyFragment(data)

        /**
         * Defaults to false, so callers may omit the flag.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
                NavDirections = RequestMoneyGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

        /**
         * This and the following global actions add no logic of their own; arguments pass through
         * in the same order.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
                RequestMoneyGraphDirections.actionGlobalWebViewFragment(url, title)

        fun actionGlobalProfileIncompleteFragment(action: String):
                NavDirections = RequestMoneyGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
                RequestMoneyGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
                RequestMoneyGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
                RequestMoneyGraphDirections.actionGlobalBlockerExpiredKYC(action)

        fun actionGlobalEditProfileGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalValidateIdentityGraph()

        /**
         * Numbered names such as this one are delegated as they stand, so they must match
         * RequestMoneyGraphDirections exactly.
         */
        fun actionGlobalAddCardClabeGraph5(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalAccountStatementGraph()

        fun actionGlobalSwapGroupGraph(): NavDirections =
                RequestMoneyGraphDirections.actionGlobalSwapGroupGraph()
    }
}
