/*
 * Provides a message dialog with an OK button and an optional Cancel button, built on
 * BaseAlertOverlapDialog. It gives the base class its layout id, title and emoji through
 * overrides, then fills the body text and the buttons in setBodyView. createInstance sets the
 * fields directly on the new instance instead of using arguments. onSaveInstanceState and onCreate
 * carry those fields across recreation with the same defaults createInstance uses.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.extension.gone

/**
 * All fields are assigned by createInstance. All but the listener are kept in the saved state, so
 * a dialog the system recreates shows the same texts and notifies no one.
 */
class MessageDialog : BaseAlertOverlapDialog() {
    private lateinit var title : String
    /**
     * This is nullable, and a null body leaves the layout's own body text unchanged.
     */
    private var body : String? = null
    private lateinit var emoji : CharSequence

    private var listener : MessageDialogListener? = null
    private lateinit var buttonText : String
    private lateinit var buttonCancelText : String
    /**
     * When false, setBodyView hides both the Cancel button and the divider next to it.
     */
    private var withCancelButton : Boolean = false
    interface MessageDialogListener{
        fun onDismiss()
        fun onOkClicked()
        fun onCancelClicked()
    }

    /**
     * Nothing is looked up from the context; the listener can only come from createInstance.
     */
    override fun onPassedAttach(context: Context) {

    }

    /**
     * Forwards each dismissal to the listener, if one was given.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss()
    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_message
    }

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        val buttonOk = parent.findViewById<AppCompatTextView>(R.id.button_ok)
        val buttonCancel = parent.findViewById<AppCompatTextView>(R.id.button_cancel)
        val verticalDivider = parent.findViewById<View>(R.id.vertical_divider)
        val textTitle = parent.findViewById<AppCompatTextView>(R.id.title)
        textTitle.text = this.title


        if(body != null){
            val textBody = parent.findViewById<AppCompatTextView>(R.id.body)
            textBody.text = body
        }

        // With a single button, the divider between the buttons is hidden as well.
        if(!withCancelButton) {
            buttonCancel.gone()
            verticalDivider.gone()
        }
        buttonOk.text = buttonText
        buttonCancel.text = buttonCancelText
        // Both buttons dismiss the dialog first, then report which one was pressed.
        buttonOk.setOnClickListener {
            dismiss()
            listener?.onOkClicked()
        }
        buttonCancel.setOnClickListener {
            dismiss()
            listener?.onCancelClicked()
        }
    }

    override fun getEmoji(): CharSequence {
        return emoji
    }

    override fun getTitle(): String {
        return title
    }

    override fun isDismissible(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null on first creation, when createInstance has already set the fields; on
        // recreation, missing keys fall back to the same defaults createInstance applies.
        savedInstanceState?.let {
            title = it.getString("title", "")
            body = it.getString("body")
            emoji = it.getCharSequence("emoji", "\u261d")
            buttonText = it.getString("buttonText", "Ok")
            buttonCancelText = it.getString("buttonCancelText", "Cancelar")
            withCancelButton = it.getBoolean("withCancelButton", false)
        }
    }

    /**
     * All lateinit fields must be set by now, so an instance not built through createInstance
     * would throw here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("body", body)
        outState.putCharSequence("emoji", emoji)
        outState.putString("buttonText", buttonText)
        outState.putString("buttonCancelText", buttonCancelText)
        outState.putBoolean("withCancelButton", withCancelButton)
    }



    companion object{
        /**
         * Null emoji and button texts fall back to defaults; for example, createInstance("Error",
         * null) gives an "Ok" button, no Cancel button and an unchanged body.
         */
        @JvmStatic
        fun createInstance(
            title : String,
            body: String?,
            emoji : CharSequence? = null,
            listener: MessageDialogListener? = null,
            buttonText: String? = null,
            withCancelButton: Boolean = false,
            buttonCancelText: String? = null
        ) : MessageDialog{
            val messageDialog = MessageDialog()
            messageDialog.title = title
            messageDialog.body = body
            messageDialog.listener = listener
            messageDialog.emoji = emoji ?: "\u261d"
            messageDialog.buttonText = buttonText ?: "Ok"
            messageDialog.buttonCancelText = buttonCancelText ?: "Cancelar"
            messageDialog.withCancelButton = withCancelButton
            return messageDialog
        }
    }

}
