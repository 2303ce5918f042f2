/*
 * Shows an ATM subscription overlay in one of two variants: an offer to subscribe, or a
 * confirmation that the user is subscribed. createInstance resolves every text and the emoji from
 * resources for the chosen variant when the dialog is built. setBodyView then copies them into the
 * views and wires two buttons whose actions depend on the type. In the subscribe variant, only the
 * right button reaches the listener, through subscribe. In the subscribed variant, only the left
 * button does, through help. Every button press ends in dismiss.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.alerts.ISubscribeATM

class SubscribeATMDialog : BaseAlertOverlapDialog() {

    /**
     * All of these are filled only by createInstance; a dialog the system recreates without them
     * shows no emoji and dismisses itself.
     */
    private lateinit var listener: ISubscribeATM
    /**
     * Selects both the text set chosen in createInstance and what each button does in setBodyView.
     */
    private lateinit var type: TypeDialog
    private lateinit var emoji: CharSequence
    private lateinit var body: String
    private lateinit var title: String
    private lateinit var rightButtonText: String
    private lateinit var leftButtonText: String

    enum class TypeDialog {
        subscribe, subscribed,
    }

    companion object {
        @JvmStatic
        fun createInstance(context: Context, listener: ISubscribeATM, type: TypeDialog, body: String = ""): SubscribeATMDialog {
            val dialog = SubscribeATMDialog()
            dialog.listener = listener
            dialog.type = type
            // Each branch assigns all five text and emoji fields, so setBodyView can read them
            // without an uninitialized lateinit error for any instance built here.
            when(type){
                TypeDialog.subscribe -> {
                    dialog.body = context.getString(R.string.subscribe_info)
                    dialog.title = context.getString(R.string.subscribe_alert_title)
                    dialog.emoji = "\u261D"
                    dialog.leftButtonText = context.getString(R.string.subscribe_close_alert)
                    dialog.rightButtonText = context.getString(R.string.subscribe)
                }
                TypeDialog.subscribed -> {
                    if (body  != "") {
                        dialog.body = body
                    } else {
                        dialog.body = context.getString(R.string.subscribed_info)
                    }
                    dialog.title = context.getString(R.string.subscribed_alert_title)
                    dialog.emoji = "\uD83C\uDF8A"
                    dialog.leftButtonText = context.getString(R.string.subscribed_help)
                    dialog.rightButtonText = context.getString(R.string.subscribed_OK)
                }
            }
            return dialog
        }
        const val TAG = "SubscribeATMDialog"
    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_subscribe_to_atm
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        if (!this::listener.isInitialized) {
            // Recreated by the system without createInstance: nothing to show or call back.
            dismiss()
            return
        }
        val left : Button = parent.findViewById(R.id.button_left)
        val right : Button = parent.findViewById(R.id.button_right)
        // Left button: subscribe closes the dialog without a callback, while subscribed calls help
        // first and then closes.
        left.setOnClickListener {
            when(type) {
                TypeDialog.subscribe -> {
                    dismiss()
                }
                TypeDialog.subscribed -> {
                    listener.help()
                    dismiss()
                }
            }
        }
        // Right button: subscribe calls the listener's subscribe and then closes, while subscribed
        // only closes.
        right.setOnClickListener {
            when(type) {
                TypeDialog.subscribe -> {
                    listener.subscribe()
                    dismiss()
                }
                TypeDialog.subscribed -> {
                    dismiss()
                }
            }
        }
        left.text = leftButtonText
        right.text = rightButtonText

        val title : TextView = parent.findViewById(R.id.title)
        // this.title is the field chosen by type. The local val of the same name shadows it, which
        // is why the qualifier is needed.
        title.text = this.title

        val body : TextView = parent.findViewById(R.id.body)
        body.text = this.body
    }


    override fun getEmoji(): CharSequence? {
        return if (this::emoji.isInitialized) emoji else null
    }

    /**
     * Always returns the subscribe title resource for both types. The type-specific title goes
     * only into the layout's title view in setBodyView.
     */
    override fun getTitle(): String {
        return getString(R.string.subscribe_alert_title)
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun onPassedAttach(context: Context) {

    }
}
