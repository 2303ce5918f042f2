/*
 * A dialog that asks for an alias for a frequent account and works in two modes chosen by a
 * boolean argument. New mode shows an account field and accepts only a CLABE or a qualifying card
 * number. Edit mode hides that field and returns a copy of the stored `FrequentClabe` with the new
 * name. Results go to a listener resolved in `onPassedAttach`, from the target fragment if set,
 * otherwise from the host context.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.valriza.pocketpay.R
import com.valriza.pocketpay.addclabe.FrequentClabe
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import com.valriza.pocketpay.utils.validator.ClabeValidator

import org.koin.android.ext.android.inject

class AliasFrequentDialog : BaseAlertOverlapDialog() {

    /**
     * Set in `onPassedAttach`; a button click before that would throw an uninitialized-property
     * error.
     */
    lateinit var listener: AliasFrequentDialogEvent

    /**
     * Resolved lazily by Koin and only used when a card validator is built.
     */
    private val getPlatformConfigUseCase: IGetPlatformConfigUseCase by inject()

    companion object {

        @JvmField
        var TAG = "AliasFrequentDialog"
        private const val KEY_SHOW_CARD_OR_CLABE = "KEY_SHOW_CARD_OR_CLABE"
        private const val KEY_FREQUENT_CLABE = "KEY_FREQUENT_CLABE"

        @JvmStatic
        fun createInstanceForEdit(item: FrequentClabe): AliasFrequentDialog {
            val dialog = AliasFrequentDialog()
            val bundle = Bundle()
            bundle.putBoolean(KEY_SHOW_CARD_OR_CLABE, false)
            bundle.putParcelable(KEY_FREQUENT_CLABE, item)
            dialog.arguments = bundle
            return dialog
        }

        @JvmStatic
        fun createInstanceForNew(): AliasFrequentDialog {
            val dialog = AliasFrequentDialog()
            val bundle = Bundle()
            bundle.putBoolean(KEY_SHOW_CARD_OR_CLABE, true)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_alias_frequent
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {

        // Missing arguments fall back to false, which means edit mode.
        val isShownClabeOrCard: Boolean = arguments?.getBoolean(KEY_SHOW_CARD_OR_CLABE, false) ?: false

        val visibility: Int =
            if (isShownClabeOrCard) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val edtClabeOrCard = parent.findViewById<EditText>(R.id.edt_clabe_or_card)
        val edtAlias = parent.findViewById<EditText>(R.id.edt_alias)
        // In edit mode the field is GONE, so it takes no layout space and its text is never
        // validated.
        edtClabeOrCard.visibility = visibility
        parent.findViewById<Button>(R.id.button_ok).setOnClickListener {
            val clabeOrCard: String = edtClabeOrCard.text.toString()
            val alias: String = edtAlias.text.toString()

            // Edit mode skips account validation because the account comes from the stored item.
            val isHasValidCardOrClable: Boolean =
                if (isShownClabeOrCard) {
                    isValidCardOrCable(clabeOrCard)
                } else {
                    true
                }

            // On failure the dialog stays open and `showError` checks each field separately, so
            // both errors can show at once.
            if (!isHasValidCardOrClable || TextUtils.isEmpty(alias)) {
                showError(isShownClabeOrCard, clabeOrCard, edtClabeOrCard, edtAlias)
            } else {

                if (isShownClabeOrCard) {
                    listener.onAddValidAlias(alias, clabeOrCard)
                } else {
                    // Relies on `createInstanceForEdit` having stored the item; without it the
                    // `!!` throws.
                    val clabe: FrequentClabe = arguments!!.getParcelable(KEY_FREQUENT_CLABE)!!
                    // Keeps the account and type and only replaces the name with the typed alias.
                    val clabeEdt: FrequentClabe = clabe.copy(account = clabe.account, name = alias, type = clabe.type)
                    listener.onEditAlias(clabeEdt)
                }
                dismiss()
            }
        }
    }

    private fun showError(
        isShownClabeOrCard: Boolean,
        clabeOrCard: String,
        edtClabeOrCard: EditText,
        edtAlias: EditText
    ) {

        if (isShownClabeOrCard && !isValidCardOrCable(clabeOrCard)) {
            edtClabeOrCard.error = getString(R.string.invalid_card_or_cable)
        } else {
            // Clearing the error removes an earlier message once the field becomes valid.
            edtClabeOrCard.error = null
        }

        if (TextUtils.isEmpty(edtAlias.text)) {
            edtAlias.error = getString(R.string.alias_required)
        } else {
            edtAlias.error = null
        }

    }

    // Accepts a CLABE, or a card number that passes the Luhn check and is not a Swap card
    private fun isValidCardOrCable(clabeOrCard: String): Boolean {

        // A fresh validator is built on every check.
        val cCardValidator: CardNumberValidator = CardNumberValidator(getPlatformConfigUseCase, false)

        // `&&` binds tighter than `||`, so a valid CLABE passes on its own. Any other input must
        // pass Luhn and also not be a Swap card.
        return ClabeValidator.isClabeInterbancaria(clabeOrCard) ||
                CardNumberValidator.isLuhnValid(clabeOrCard) && !cCardValidator.isSwapCard(clabeOrCard)

    }

    override fun getEmoji(): CharSequence {
        return "\u270F\uFE0F"
    }

    override fun getTitle(): String {
        return getString(R.string.add_alias_to_frequent)
    }

    override fun onPassedAttach(context: Context) {

        // A target fragment takes priority, and the cast throws a ClassCastException if it does
        // not implement the interface.
        if (targetFragment != null) {
            listener = targetFragment as AliasFrequentDialogEvent
        } else {

            // Without a target fragment, the host context must implement the interface or
            // attaching fails.
            if (context !is AliasFrequentDialogEvent) {
                throw RuntimeException("Host must implement AliasFrequentDialogEvent")
            }
            listener = context

        }

    }

    override fun isDismissible(): Boolean {
        return true
    }

    interface AliasFrequentDialogEvent {
        fun onAddValidAlias(alias: String, account: String)
        fun onEditAlias(item: FrequentClabe)
    }

}
