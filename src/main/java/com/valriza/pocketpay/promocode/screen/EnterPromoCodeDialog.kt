/*
 * Shows a promo code field inside the base overlap dialog and passes a non-blank, trimmed code to
 * the host. The listener comes from the attached context. When the host does not implement
 * EnterPromoCodeListener, the listener stays null and OK just closes the dialog, dropping the
 * code.
 */
package com.valriza.pocketpay.promocode.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import com.valriza.pocketpay.R
import com.valriza.pocketpay.databinding.FragmentDialogEnterPromoCodeBinding
import com.valriza.pocketpay.dialog.BaseAlertOverlapDialog

/**
 * Asks for a promo code and hands it to the host activity (EnterPromoCodeListener), which redeems it.
 */
class EnterPromoCodeDialog : BaseAlertOverlapDialog() {

    private var listener: EnterPromoCodeListener? = null

    override fun getParentIdView(): Int = R.layout.fragment_dialog_enter_promo_code

    override fun getTitle(): String = getString(R.string.enter_your_promo_code)

    override fun getEmoji(): CharSequence = "\uD83C\uDF81"

    override fun isDismissible(): Boolean = true

    override fun onPassedAttach(context: Context) {
        // as? yields null for a host without the interface instead of throwing.
        listener = context as? EnterPromoCodeListener
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        val binding = FragmentDialogEnterPromoCodeBinding.bind(parent)
        binding.buttonOk.setOnClickListener {
            // A null text becomes empty and surrounding spaces are trimmed. For example, "  ABC1 "
            // is sent as "ABC1", while "   " shows the error and keeps the dialog open.
            val code = binding.etPromoCode.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) {
                binding.etPromoCode.error = getString(R.string.empty_promo_code)
            } else {
                listener?.onEnterPromoCode(code)
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createInstance(): EnterPromoCodeDialog = EnterPromoCodeDialog()
    }
}
