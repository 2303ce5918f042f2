/*
 * Shows an overlay that asks the user to update the app. Its single button opens the app's store
 * page through PlayStoreUtils. The dialog holds no lateinit state and createInstance takes no
 * arguments, so an instance the system recreates behaves the same as a new one. isDismissible
 * returns false, and the button never calls dismiss, so the dialog has no close action of its own.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.playstore.PlayStoreUtils

class UpdateAppDialog : BaseAlertOverlapDialog() {

    companion object {
        @JvmStatic
        fun createInstance(): UpdateAppDialog {
            return UpdateAppDialog()
        }
        const val TAG = "UpdateAppDialog"

        const val KEY_DIALOG_SENDER = "UpdateAppDialog.KEY_DIALOG_SENDER"
    }

    private var emoji: CharSequence = "\uD83D\uDCF1"

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_update_swap
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        val body : TextView = parent.findViewById(R.id.body)
        body.text = getString(R.string.update_swap_please)
        // Looked up as a TextView, so the layout may use any TextView subclass, such as a Button,
        // for this view.
        val yes : TextView = parent.findViewById(R.id.button_yes)
        yes.text = getString(R.string.update)
        yes.setOnClickListener {
            // The view's own context is passed, so the store is opened from wherever the button is
            // attached.
            PlayStoreUtils.openAppInStore(it.context)
        }
    }

    override fun getEmoji(): CharSequence {
        return emoji
    }

    override fun getTitle(): String {
        return getString(R.string.please_update_swap)
    }

    override fun isDismissible(): Boolean {
        return false
    }

    override fun onPassedAttach(context: Context) {

    }
}
