/*
 * A full-screen overlay dialog that subclasses fill in. onCreateDialog builds an untitled,
 * match-parent Dialog with fade animations. onCreateView inflates the subclass layout, fills the
 * emoji and title header, then lets the subclass build the body. onAttach resolves the dismiss
 * listener before anything is shown. Tapping the overlay or dismissing the dialog reports the
 * dialog's tag to that listener, and mWasCalled stops onDismiss from reporting a tag the overlay
 * tap already sent.
 */
package com.valriza.pocketpay.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.appendEmojiOrHide
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.isEmojiCompatible
import org.koin.android.ext.android.inject

abstract class BaseAlertOverlapDialog : DialogFragment(), View.OnClickListener {

    /**
     * Overlay view found in the inflated layout; its taps are routed to onClick.
     */
    private var contentOverlayAlert: View? = null
    val interpolator = AccelerateInterpolator()

    private var listener: OnDismissListener? = null

    protected abstract fun getParentIdView(): Int
    protected abstract fun getTitle(): String?
    protected abstract fun getEmoji(): CharSequence?
    protected abstract fun isDismissible(): Boolean

    protected val accountManager by inject<IAccountManager>()

    /**
     * Set once an overlay tap has reported the tag, so onDismiss skips a second report.
     */
    private var mWasCalled: Boolean = false

    //region Life cycle overrides
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The target fragment takes priority over the host context; a failed cast from either
            // is rethrown as a RuntimeException.
            listener = if (targetFragment != null)
                targetFragment as OnDismissListener
            else
                context as OnDismissListener

            // The subclass hook runs only after the listener has been resolved.
            onPassedAttach(context)
        } catch (e: ClassCastException) {
            throw RuntimeException("Activity must implement OnDismissListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var container = RelativeLayout(activity)
        container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity(), R.style.AlertOverlapDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(container)
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation_FadeInFadeOut)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The header is filled before setBodyView, so the subclass body code sees the title and
        // emoji already set.
        val view = inflater.inflate(getParentIdView(), container, false)
        setupHeaderView(view)
        setBodyView(view, savedInstanceState)
        // Back press and outside taps close the dialog only when the subclass allows dismissal.
        this.isCancelable = isDismissible()
        return view
    }


    override fun onPause() {
        super.onPause()
        // The dialog does not outlive a pause, and the resulting onDismiss still reports the tag.
        dismiss()
    }

    //endregion

    //region Overriding
    protected abstract fun onPassedAttach(context: Context)
    protected abstract fun setBodyView(parent: View, savedInstanceState: Bundle?)
    //endregion

    //region Private methods
    private fun setupHeaderView(view: View) {
        val emojiView: TextView? = view.findViewById(R.id.text_emoji)
        contentOverlayAlert = view.findViewById(R.id.alert_overlay)
        contentOverlayAlert?.setOnClickListener(this)
        val emojiText = getEmoji()
        if (emojiText != null) {
            emojiView?.let { it.appendEmojiOrHide(emojiText) }
            // When emoji are unsupported, both emoji views are hidden, whatever appendEmojiOrHide
            // did; this check runs only for a non-null emoji.
            if (!isEmojiCompatible()) {
                view.findViewById<View?>(R.id.image_emoji)?.let { it.gone() }
                view.findViewById<View?>(R.id.text_emoji)?.let { it.gone() }
            }
        }
        getTitle()?.let {
            val textTitle = view.findViewById<TextView?>(R.id.title)
            textTitle?.text = it
        }
    }
    //endregion

    //region Click listeners
    override fun onClick(v: View) {
        when (v.id) {
            R.id.alert_overlay -> {
                // Overlay taps on a non-dismissible dialog are ignored entirely.
                if (!isDismissible()) return
                mWasCalled = true
                //do it once
                if (tag != null) {
                    // This only notifies the listener; dismiss is not called here.
                    listener?.onDismissDialog(tag!!)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports only when a listener and tag exist and no overlay tap has already reported.
        if (listener != null && !mWasCalled) if (tag != null) {
            listener?.onDismissDialog(tag!!)
        }
    }
    //endregion

}
