/*
 * Shows a dialog with a fixed title and layout whose only button dismisses it. No listener is
 * involved, and createInstance is the only place that sets the emoji.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.valriza.pocketpay.R

class ComingSoonATMDialog : BaseAlertOverlapDialog() {

    /**
     * Only createInstance sets this; an instance the system recreates shows no emoji.
     */
    private lateinit var emoji: CharSequence

    override fun getParentIdView(): Int = R.layout.fragment_dialog_coming_soon_atm

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        parent.findViewById<Button>(R.id.button_ok).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns null instead of throwing when the lateinit field was never set.
     */
    override fun getEmoji(): CharSequence? = if (this::emoji.isInitialized) emoji else null

    override fun getTitle(): String = getString(R.string.cs_atm_alert_title)

    /**
     * Returns true, unlike ConfirmStateDialogFragment.
     */
    override fun isDismissible(): Boolean = true

    companion object {
        const val TAG = "SubscribeATMDialog"

        @JvmStatic
        fun createInstance(): ComingSoonATMDialog {
            val dialog = ComingSoonATMDialog()
            dialog.emoji = "\u261D"
            return dialog
        }
    }

    override fun onPassedAttach(context: Context) {
        // no-op
    }
}
