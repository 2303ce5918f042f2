/*
 * Supplies the navigation actions the payment screen can take. One local action goes to the
 * payment preview screen and packs a TransactionInfo and a phone flag into a Bundle. A set of
 * global actions each forward to PayToAnyGraphDirections. Callers get a NavDirections whose
 * actionId and arguments are read when navigating, and the private constructor leaves only the
 * companion functions usable.
 */
package com.valriza.pocketpay.payment.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valriza.pocketpay.PayToAnyGraphDirections
import com.valriza.pocketpay.R
import com.valriza.pocketpay.payment.model.TransactionInfo
import java.io.Serializable

class PaymentFragmentDirections private constructor() {
    /**
     * Private, so the only way to build it is actionPaymentFragment2ToPaymentPreviewFragment,
     * which returns it typed as NavDirections.
     */
    private data class ActionPaymentFragment2ToPaymentPreviewFragment(
        val data: TransactionInfo,
        val isPhone: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_paymentFragment2_to_paymentPreviewFragment

        /**
         * A getter, so every read builds a fresh Bundle. TransactionInfo is stored as Parcelable
         * if it is one, else as Serializable; otherwise the read throws
         * UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TransactionInfo::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(TransactionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored as a plain boolean, so it needs no type check.
                result.putBoolean("isPhone", this.isPhone)
                return result
            }
    }

    companion object {
        /**
         * Equal arguments give equal NavDirections, since the returned object is a data class.
         */
        fun actionPaymentFragment2ToPaymentPreviewFragment(
            data: TransactionInfo,
            isPhone: Boolean
        ): NavDirections = ActionPaymentFragment2ToPaymentPreviewFragment(data, isPhone)

        /**
         * From here on, each function returns what PayToAnyGraphDirections builds for the same
         * action and passes its arguments through unchanged, so the action ids and Bundles are
         * defined there.
         */
        fun actionGlobalAddCardClabeGraph2(): NavDirections =
                PayToAnyGraphDirections.actionGlobalAddCardClabeGraph2()

        /**
         * showExpiredExplanation defaults to false when the caller omits it.
         */
        fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
                NavDirections = PayToAnyGraphDirections.actionGlobalLoginSessionFragment(
                        showExpiredExplanation)

        /**
         * url and title are forwarded in that order; because both are String, swapping them at a
         * call site is not caught by the compiler.
         */
        fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
                PayToAnyGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * These four actions each take one action String and forward it unchanged.
         */
        fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
                PayToAnyGraphDirections.actionGlobalProfileIncompleteFragment(action)

        fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
                PayToAnyGraphDirections.actionGlobalBlockerExpiredTyC(action)

        fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
                PayToAnyGraphDirections.actionGlobalBlockerExpiredPassword(action)

        fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
                PayToAnyGraphDirections.actionGlobalBlockerExpiredKYC(action)

        /**
         * The remaining actions take no parameters, so any arguments they carry come from
         * PayToAnyGraphDirections.
         */
        fun actionGlobalEditProfileGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalEditProfileGraph()

        fun actionGlobalProfileGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalProfileGraph()

        fun actionGlobalValidateIdentityGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalValidateIdentityGraph()

        fun actionGlobalAddCardClabeGraph5(): NavDirections =
                PayToAnyGraphDirections.actionGlobalAddCardClabeGraph5()

        fun actionGlobalValidateCardGraph3(): NavDirections =
                PayToAnyGraphDirections.actionGlobalValidateCardGraph3()

        fun actionGlobalPayToAnyGraph3(): NavDirections =
                PayToAnyGraphDirections.actionGlobalPayToAnyGraph3()

        fun actionGlobalPayWithQrGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalPayWithQrGraph()

        fun actionGlobalCreateUserPasswordGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalCreateUserPasswordGraph()

        fun actionGlobalChangeEmailGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalChangeEmailGraph()

        fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalSwapKeyInstallationGraph()

        fun actionGlobalCreateEditReceiverGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalCreateEditReceiverGraph()

        fun actionGlobalPepBlockerFragment(): NavDirections =
                PayToAnyGraphDirections.actionGlobalPepBlockerFragment()

        fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
                PayToAnyGraphDirections.actionGlobalBeneficiariesExplanationFragment()

        fun actionGlobalMandatoryCurpGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalMandatoryCurpGraph()

        fun actionGlobalAccountStatementGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalAccountStatementGraph()

        /**
         * Last of the no-parameter forwards. Each body only delegates, so a new global action here
         * needs a matching function in PayToAnyGraphDirections.
         */
        fun actionGlobalSwapGroupGraph(): NavDirections =
                PayToAnyGraphDirections.actionGlobalSwapGroupGraph()
    }
}
