/*
 * Shows an alert with a caller-supplied title, body, emoji and action label. Its action button
 * calls back the ISharePromoCodeDialog to either verify the account or share a promo code, then
 * dismisses. It fills in hooks of BaseAlertOverlapDialog: the layout id, the body setup, the
 * emoji, the title and the dismissible and cancelable flags.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.alerts.ISharePromoCodeDialog
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import kotlin.jvm.JvmStatic

class PromoCodeInfoDialog : BaseAlertOverlapDialog() {

    /**
     * All state is set only by createInstance and none of it goes into arguments. A dialog the
     * system recreates without it shows no emoji and dismisses itself.
     */
    private lateinit var promoCodeDialog: ISharePromoCodeDialog
    private lateinit var title: String
    private lateinit var body: SpannableString
    private lateinit var emoji: CharSequence
    private lateinit var actionButtonText: String
    private lateinit var type: TypeDialog
    /**
     * Nullable so that a missing value can be told apart from false.
     */
    private var dismissible: Boolean? = null

    enum class TypeDialog {
        sharePromoCode, verifyAccount
    }

    override fun getParentIdView(): Int = R.layout.fragment_dialog_promo_code_information

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        if (!this::promoCodeDialog.isInitialized) {
            // Recreated by the system without createInstance: nothing to show or call back.
            dismiss()
            return
        }
        // Logged each time the body is set up. The share action logs the same event again on
        // click.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowShareSwap)

        val actionButton = parent.findViewById<Button>(R.id.button_action)
        val laterButton = parent.findViewById<Button>(R.id.button_later)

        actionButton.setOnClickListener {
            when (type) {
                TypeDialog.verifyAccount -> promoCodeDialog.verifyAccount()
                TypeDialog.sharePromoCode -> {
                    promoCodeDialog.sharePromoCode()
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowShareSwap)
                }
            }
            dismiss()
        }
        actionButton.text = actionButtonText
        laterButton.setOnClickListener {
            dismiss()
        }
        // Only the verify type adjusts the buttons. For the share type, both buttons keep the
        // layout's visibility and the later button keeps its layout text. For a user in review,
        // the action button is hidden and the later button reads OK.
        if (type == TypeDialog.verifyAccount) {
            if (accountManager.currentUser.isInReview()) {
                actionButton.visibility = View.GONE
                laterButton.text = getString(R.string.ok_uppercase)
            } else {
                actionButton.visibility = View.VISIBLE
                laterButton.text = getString(R.string.later)
            }
            // The check above guarantees dismissible is set here. If a non-dismissible verify
            // dialog is shown to a user in review, both buttons are hidden.
            if (dismissible!!) {
                laterButton.visibility = View.VISIBLE
            } else {
                laterButton.visibility = View.GONE
            }
        }

        parent.findViewById<TextView>(R.id.title).text = title
        parent.findViewById<TextView>(R.id.body).text = this.body
    }

    /**
     * createInstance always sets dismissible; a recreated dialog, which lacks it, is dismissed.
     */
    override fun isDismissible(): Boolean = dismissible ?: true

    override fun getEmoji(): CharSequence? = if (this::emoji.isInitialized) emoji else null

    override fun isCancelable(): Boolean = dismissible!!

    override fun onPassedAttach(context: Context) {}

    /**
     * Returns a fixed resource string, separate from the title field shown in the body's title
     * view.
     */
    override fun getTitle(): String {
        return getString(R.string.title_alert_promo_information)
    }

    companion object {
        const val TAG = "PromoCodeInfoDialog"

        @JvmStatic
        fun createInstance(
            dialog: ISharePromoCodeDialog,
            title: String,
            body: SpannableString,
            emoji: CharSequence,
            actionButtonText: String,
            type: TypeDialog,
            isDismissible: Boolean
        ): PromoCodeInfoDialog {
            // Fields are assigned directly on the new instance before it is shown.
            return PromoCodeInfoDialog().apply {
                this.promoCodeDialog = dialog
                this.title = title
                this.body = body
                this.emoji = emoji
                this.type = type
                this.actionButtonText = actionButtonText
                this.dismissible = isDismissible
            }
        }
    }
}
