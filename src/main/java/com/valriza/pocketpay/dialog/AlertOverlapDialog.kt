/*
 * Shows a full-screen alert built from a parcelable SetupAlert that newInstance stores in the
 * fragment arguments. onCreateDialog reads that config into setupAlert, and onCreateView then
 * builds the views from it, so onCreateDialog must run first. Taps on the buttons, the overlay and
 * the link go to a DismissDialogTag listener that onAttach takes from the target fragment or else
 * from the host context. The overlay click and onDismiss share mWasCalled so that path reports the
 * dismissal only once, and the dialog dismisses itself whenever it is paused.
 */
package com.valriza.pocketpay.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.alerts.AlertEnum
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.appendEmojiOrHide
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.isNotEmpty
import com.valriza.pocketpay.utils.extension.visible
import timber.log.Timber

class AlertOverlapDialog : DialogFragment(), View.OnClickListener {
    /**
     * Every callback receives setupAlert.alertEnum, so one host can serve several alerts and tell
     * them apart.
     */
    interface DismissDialogTag : OnDismissListener {
        fun onClickedPrimaryButton(alertEnum: AlertEnum)
        fun onClickedPrimaryButtonWithText(alertEnum: AlertEnum, text: String)
        fun onClickedSecondaryButton(alertEnum: AlertEnum)
        fun onClickSpan(alertEnum: AlertEnum)
    }

    /**
     * Root overlay view, kept so onClick can look up the edit field inside it.
     */
    private var contentOverlayAlert: View? = null

    private var listener: DismissDialogTag? = null

    // Set once the overlay click takes over notifying the listener
    private var mWasCalled = false

    /**
     * Assigned in onCreateDialog; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var setupAlert: SetupAlert

    /**
     * Only textTitleId, alertEnum and btnPrimaryTextId have no defaults; bodyId equal to NO_BODY
     * means no body text is set, and each null Int leaves its view hidden or keeps its layout
     * text.
     */
    class SetupAlert(
        val textTitleId: Int,
        val bodyId: Int = NO_BODY,
        val alertEnum: AlertEnum,
        val emoticon: String? = null,
        val isDismissable: Boolean = true,
        val showPrimary: Boolean = false,
        val showSecondary: Boolean = false,
        val btnPrimaryTextId: Int?,
        val btnSecondaryTextId: Int? = null,
        val idDrawable: Int? = null,
        val linkTextId: Int? = null,
        val name: String? = null,
        val showEditText: Boolean = false
    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them: booleans come back as bytes
         * and nullable Ints go through readValue with as? Int so null stays null. A field added to
         * one side must be added to the other at the same position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as AlertEnum,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(textTitleId)
            parcel.writeInt(bodyId)
            parcel.writeSerializable(alertEnum)
            parcel.writeString(emoticon)
            parcel.writeByte(if (isDismissable) 1 else 0)
            parcel.writeByte(if (showPrimary) 1 else 0)
            parcel.writeByte(if (showSecondary) 1 else 0)
            parcel.writeValue(btnPrimaryTextId)
            parcel.writeValue(btnSecondaryTextId)
            parcel.writeValue(idDrawable)
            parcel.writeValue(linkTextId)
            parcel.writeString(name)
            parcel.writeByte(if (showEditText) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the parcel factory through this companion named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<SetupAlert> {
            override fun createFromParcel(parcel: Parcel): SetupAlert {
                return SetupAlert(parcel)
            }

            override fun newArray(size: Int): Array<SetupAlert?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = if (targetFragment is DismissDialogTag) {
                targetFragment as DismissDialogTag
            } else {
                context as? DismissDialogTag ?: TODO("Not implemented")
            }
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments come only from newInstance; a missing SetupAlert under KEY_SETUP_ALERT fails
        // at the !! below.
        if (arguments == null) {
            throw IllegalArgumentException("Parameters have not been passed")
        }
        setupAlert = arguments!!.getParcelable(KEY_SETUP_ALERT)!!
        // Placeholder content only; DialogFragment later puts the view returned by onCreateView
        // into this dialog.
        val rl = RelativeLayout(activity)
        rl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity(), R.style.AlertOverlapDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rl)
        val window = dialog.window!!
        // A full-screen window lets the overlay cover the whole screen and receive taps around the
        // card.
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // Setup the dialog to be dismissible or not
        isCancelable = setupAlert.isDismissable
        // When isDismissable is false, back presses and outside touches are both ignored, and the
        // overlay click is ignored as well.
        dialog.setCancelable(setupAlert.isDismissable)
        dialog.setCanceledOnTouchOutside(setupAlert.isDismissable)

        return dialog
    }

    override fun onPause() {
        super.onPause()
        // The alert does not outlive the screen being paused, so rotation or leaving the app
        // closes it and onDismiss reports it.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = setupAlert.isDismissable
        val view = inflater.inflate(R.layout.fragment_some_dialog, container, false)

        setupViews(view)

        return view
    }

    /**
     * Uses the fields to set up visibility and texts in views.
     */
    private fun setupViews(view: View) {
        // The same overlay is registered as a click target below.
        contentOverlayAlert = view.findViewById(R.id.alert_overlay)

        val textView = view.findViewById<View>(R.id.title) as TextView

        val primaryButton: TextView = view.findViewById(R.id.btn_primary)
        val secondaryButton: TextView = view.findViewById(R.id.btn_secondary)
        val textEmoji: TextView = view.findViewById(R.id.image_emoji)
        val image: View = view.findViewById(R.id.image_container)
        val textLink: TextView = view.findViewById(R.id.link)
        val textEditField: TextView = view.findViewById(R.id.edit_field)

        setupButtons(primaryButton, secondaryButton)

        contentOverlayAlert?.setOnClickListener(this)

        // A name is appended after one space, e.g. title "Welcome" with name "friend" gives
        // "Welcome friend".
        var titleText = getString(setupAlert.textTitleId)

        if (setupAlert.name != null) {
            titleText = "$titleText ${setupAlert.name}"
        }

        textView.text = titleText

        // With NO_BODY the body view keeps whatever text the layout gives it.
        if (setupAlert.bodyId != NO_BODY) {
            val textDescription = view.findViewById<View>(R.id.body) as TextView
            textDescription.text = getString(setupAlert.bodyId)
        }

        // return@let makes the let block yield Unit, which is non-null, so the run branch only
        // executes when emoticon is null.
        setupAlert.emoticon?.let {
            textEmoji.appendEmojiOrHide(setupAlert.emoticon!!)
            return@let
        } ?: run {
            textEmoji.gone()
        }

        // setImageResource returns Unit, so the run branch only hides the container when
        // idDrawable is null.
        setupAlert.idDrawable?.let {
            image.visible()

            val img = image.findViewById<ImageView>(R.id.image)
            img.setImageResource(setupAlert.idDrawable!!)
        } ?: run {
            image.gone()
        }

        // The link view is shown only when a link text is configured.
        setupAlert.linkTextId?.let {
            textLink.visible()
            val getLinkText: String = getString(setupAlert.linkTextId!!)
            setupLink(getLinkText, textLink)
        }

        // Undoes the hide above when only an emoticon is set: emoticon present and idDrawable null
        // hides the container at the previous step, then shows it again here.
        setupAlert.emoticon?.let {
            image.visible()
        } ?: run {
            setupAlert.idDrawable?.let {
                image.visible()
            }
        }

        if (setupAlert.showEditText) {
            textEditField.visible()
        } else {
            // invisible rather than gone keeps the field's space in the layout.
            textEditField.invisible()
        }
    }

    /**
     * Sets up if the primary and/or secondary buttons will be displayed
     * and the text on them if they need to.
     */
    private fun setupButtons(
        primaryButton: TextView,
        secondaryButton: TextView
    ) {
        if (setupAlert.showPrimary) {
            primaryButton.visible()
        } else {
            primaryButton.gone()
        }
        if (setupAlert.showSecondary) {
            secondaryButton.visible()
        } else {
            secondaryButton.gone()
        }

        primaryButton.setOnClickListener(this)
        secondaryButton.setOnClickListener(this)

        // getText keeps any styling in the string resource; a null id keeps the layout's label.
        setupAlert.btnPrimaryTextId?.let {
            primaryButton.text = getText(it)
        }
        setupAlert.btnSecondaryTextId?.let {
            secondaryButton.text = getText(it)
        }
    }

    /**
     * Checks each type of OnClickListener and what to do each time a button
     * with that listener is pressed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.alert_overlay -> {
                // Overlay taps do nothing on non-dismissable alerts.
                if (setupAlert.isDismissable) {
                    // Set before dismiss so onDismiss, which dismiss triggers, skips its own
                    // onDismissDialog call.
                    mWasCalled = true
                    dismiss()
                    listener?.onDismissDialog(TAG)
                }
            }
            R.id.btn_primary -> {
                // An empty field sends no callback at all, and the dialog stays open unless the
                // IncompleteProfile rule below closes it.
                if (setupAlert.showEditText) {
                    val edit =
                        contentOverlayAlert?.findViewById<EditText>(R.id.edit_field)
                    edit?.let {
                        if (edit.isNotEmpty()) {
                            listener?.onClickedPrimaryButtonWithText(setupAlert.alertEnum, edit.text.toString())
                        }
                    }
                } else {
                    listener?.onClickedPrimaryButton(setupAlert.alertEnum)
                }

                // Only IncompleteProfile alerts close themselves on a button press; others stay
                // open unless the host dismisses them.
                if (setupAlert.alertEnum == AlertEnum.IncompleteProfile) {
                    dismiss()
                }
            }
            R.id.btn_secondary -> {
                listener?.onClickedSecondaryButton(setupAlert.alertEnum)

                if (setupAlert.alertEnum == AlertEnum.IncompleteProfile) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Covers back, outside touch, pause and button-driven dismissals; only the overlay path has
     * already reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!mWasCalled) {
            listener?.onDismissDialog(TAG)
        }
    }

    /**
     * Sets up a link and what will happen when is clicking.
     */
    private fun setupLink(textLink: String, textView: TextView) {
        val spannableStringBuilder = SpannableStringBuilder()

        // The whole link text is one clickable span that reports the alert type.
        spannableStringBuilder.append(
            createLinkSpannable(textLink, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onClickSpan(setupAlert.alertEnum)
                }
            })
        )

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    private fun createLinkSpannable(text: String, clickSpannable: ClickableSpan): SpannableString {
        // context!! requires the fragment to be attached, which holds while setupViews runs from
        // onCreateView.
        val color = ContextCompat.getColor(context!!, R.color.warmer_gray)
        val foregroundColorSpan = ForegroundColorSpan(color)
        val underlineSpan = UnderlineSpan()
        val spannableString = SpannableString(text)
        // Underline, click and color all span the full string, from 0 to its length.
        spannableString.setSpan(underlineSpan, 0, spannableString.length, 0)
        spannableString.setSpan(clickSpannable, 0, spannableString.length, 0)
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length, 0)
        return spannableString
    }

    companion object {
        /**
         * Sentinel default for bodyId, compared in setupViews to skip the body text.
         */
        private const val NO_BODY = Int.MIN_VALUE
        private const val KEY_SETUP_ALERT = "com.valriza.pocketpay.dialog.KEY_SETUP_ALERT"
        var TAG: String = "AlertOverlapDialog"

        /**
         * The only shown way to supply the arguments that onCreateDialog requires.
         */
        fun newInstance(setupAlert: SetupAlert): AlertOverlapDialog {
            val dialog = AlertOverlapDialog()
            val arguments = Bundle()
            arguments.putParcelable(KEY_SETUP_ALERT, setupAlert)

            dialog.arguments = arguments

            return dialog
        }
    }
}
