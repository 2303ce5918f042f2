/*
 * Bottom sheet that offers to use copied clipboard text and hands that text to a
 * CardClabeClipboardListener when the send button is tapped. createInstance stores the text, the
 * listener and a flag. onViewCreated then binds the three views and wires them, and the flag picks
 * the button label. The sheet closes itself on the close button, after send, and whenever it
 * pauses.
 */
package com.valriza.pocketpay.payment.screen

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet

class CardClabeClipboardModal : NavigationBottomSheet() {

    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvSend: AppCompatTextView
    private lateinit var tvMessage: AppCompatTextView
    /**
     * data and listener are assigned only by createInstance; an instance built any other way
     * throws UninitializedPropertyAccessException when send is tapped.
     */
    private lateinit var data: String
    private lateinit var listener: CardClabeClipboardListener
    private var fromCreateReceiver: Boolean = false

    companion object {

        fun createInstance(
            data: String,
            listener: CardClabeClipboardListener,
            fromCreateReceiver: Boolean = false
        ) = CardClabeClipboardModal().apply {
            this.data = data
            this.listener = listener
            this.fromCreateReceiver = fromCreateReceiver
        }
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialogTransparent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.modal_card_clabe_clipboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindViews must run first, because setupViews reads the lateinit view fields that it
        // assigns.
        bindViews()
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPause() {
        // Dismissing on pause means the sheet never stays open once the host leaves the
        // foreground.
        dismiss()
        super.onPause()
    }

    private fun bindViews() {
        ivClose = requireView().findViewById(R.id.iv_close)
        tvSend = requireView().findViewById(R.id.tv_send)
        tvMessage = requireView().findViewById(R.id.tv_message)
    }

    private fun setupViews() {
        ivClose.setOnClickListener {
            dismiss()
        }
        tvSend.setOnClickListener {
            // The listener is called before dismiss, so it receives the text before the sheet
            // starts closing.
            listener.onClickSend(data)
            dismiss()
        }
        tvMessage.text = Html.fromHtml(
            "¿Quieres enviar a la <span style=\"color:black\"><b>CLABE que copiaste</b></span>?",
            Html.FROM_HTML_MODE_LEGACY
        )
        // When the flag is true the button reads paste, otherwise send; only the label changes,
        // and a tap still calls onClickSend with the same text.
        if(fromCreateReceiver) {
            tvSend.text = getString(R.string.paste)
        } else {
            tvSend.text = getString(R.string.send)
        }
    }
}
