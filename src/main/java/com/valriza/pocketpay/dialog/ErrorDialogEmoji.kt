/*
 * Error dialog built on BaseAlertOverlapDialog that shows an emoji, a title, a message and OK/help
 * buttons, and reports each press to a ListenerErrorDialogEmoji. createInstance writes every value
 * straight into fields rather than into arguments, so an instance the system recreates has none of
 * them, and setBodyView dismisses it. setBodyView picks the title and message from the styled,
 * plain or default sources in a fixed priority.
 */
package com.valriza.pocketpay.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.valriza.pocketpay.R

import java.util.Locale

class ErrorDialogEmoji : BaseAlertOverlapDialog() {

    private lateinit var emoji: CharSequence
    private lateinit var body: String
    private lateinit var listener: ListenerErrorDialogEmoji
    private var title: String? = null
    private var titleSS: SpannableStringBuilder? = null
    private var helpButtonText: String? = null
    private var bodySS: SpannableStringBuilder? = null

    /**
     * createInstance always sets emoji; the isInitialized check returns null instead of throwing
     * for an instance built any other way.
     */
    override fun getEmoji(): CharSequence? {
        return if (this::emoji.isInitialized) emoji else null
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getParentIdView(): Int {
        return R.layout.fragment_dialog_error
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun onPassedAttach(context: Context) {}

    override fun setBodyView(parent: View, savedInstanceState: Bundle?) {
        if (!this::listener.isInitialized) {
            // Recreated by the system without createInstance: nothing to show or call back.
            dismiss()
            return
        }
        val btnOk = parent.findViewById<AppCompatTextView>(R.id.button_ok)
        val btnHelp = parent.findViewById<AppCompatTextView>(R.id.button_help)
        // This local shadows the title field, which is why the next line uses this.title.
        val title = parent.findViewById<TextView>(R.id.title)

        // The styled title comes first, then the plain title, then the default string.
        title.text = titleSS ?: this.title ?: getString(R.string.ups_with_out_emoji)

        helpButtonText?.let {
            btnHelp.text = it
        } ?: run {
            btnHelp.text = getString(R.string.help)
        }

        val body = parent.findViewById<TextView>(R.id.body)

        // bodySS is used if set. Otherwise body is lowercased with Locale.ROOT and matched against
        // the known error texts: for example, "I/O Failure" becomes "i/o failure", equals IO_ERROR
        // and is replaced by R.string.io_error. Any other text is shown as given.
        var message = bodySS ?: {
            when (this.body.toLowerCase(Locale.ROOT)) {
                IO_ERROR -> getString(R.string.io_error)
                INVALID_SESSION_ERROR -> getString(R.string.invalid_session_error)
                else -> this.body
            }
        }.invoke()

        body.text = message;

        // Each button notifies the listener first and then dismisses the dialog.
        btnOk.setOnClickListener {
            listener.onPressErrorOk()
            dismiss()
        }
        btnHelp.setOnClickListener {
            listener.onPressHelp()
            dismiss()
        }
    }

    companion object {

        const val IO_ERROR = "i/o failure"

        const val INVALID_SESSION_ERROR = "invalid session token"

        const val TAG = "ErrorDialog"

        @JvmStatic
        fun createInstance(
            listener: ListenerErrorDialogEmoji, title: String? = null, body: String, helpButtonText: String? = null, titleSS: SpannableStringBuilder? = null, messageSS: SpannableStringBuilder? = null,
        ): ErrorDialogEmoji {
            return ErrorDialogEmoji().apply {
                this.listener = listener
                this.title = title
                this.titleSS = titleSS
                this.emoji = "\ud83d\ude4a"
                this.body = body
                this.bodySS = messageSS
                this.helpButtonText = helpButtonText
            }
        }
    }

}
