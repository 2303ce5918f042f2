/*
 * Shows the SMS code entry step of phone verification: one digit field per code character, a
 * countdown that gates resending, and continue, change-number and resend actions passed to an
 * SMSConfirmationListener. createInstance stores the phone and code length as arguments, and
 * onViewCreated reads them, with saved state taking precedence. addEdits then builds the fields
 * and an SMSCodeCoordinator that enables or disables the continue button. onStart starts an
 * SMSCountDown that reports to onRemainingSeconds, which updates the resend button and seconds
 * label and records secondsLeftToResend. onSaveInstanceState persists that value so a recreated
 * screen resumes the wait, and onStop cleans the countdown.
 */
package com.valriza.pocketpay.login.screen.phoneVerification

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.login.model.PhoneUser
import com.valriza.pocketpay.login.model.SMSCode
import com.valriza.pocketpay.login.ui.SMSCodeCoordinator
import com.valriza.pocketpay.login.ui.SMSCodeListener
import com.valriza.pocketpay.login.ui.SMSCountDown
import com.valriza.pocketpay.login.ui.SMSCountDownListener
import com.valriza.pocketpay.login.utils.PhoneFormatUtils
import com.valriza.pocketpay.utils.extension.appendEmoji
import com.valriza.pocketpay.utils.extension.getFormattedSpannable
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import com.valriza.pocketpay.view.NotifyingEditText

class SMSConfirmationFragment : Fragment(), View.OnClickListener, SMSCountDownListener {

    companion object {
        @JvmStatic
        fun createInstance(phoneUser: PhoneUser, lengthOfSMS: Int): SMSConfirmationFragment {
            // The arguments are set before the fragment is attached, so onViewCreated can read the
            // phone and code length from them.
            val params = createParams(phoneUser, lengthOfSMS)
            return SMSConfirmationFragment().also { it.arguments = params }
        }

        private const val PHONE_KEY_PARAM = "PHONE_KEY_PARAM"
        private const val LENGTH_OF_VERIFICATION_CODE_KEY_PARAM =
            "LENGTH_OF_VERIFICATION_CODE_KEY_PARAM"
        private const val SECONDS_LEFT_FOR_RESEND_PARAM = "SECONDS_LEFT_FOR_RESEND_PARAM"
        const val TAG = "SMSConfirmationFragment"


        //region Private constant fields
        private const val NOT_INIT = -1
        //endregion

        @JvmStatic
        fun createParams(phoneUser: PhoneUser, lengthOfSMS: Int): Bundle {
            return bundleOf(
                PHONE_KEY_PARAM to phoneUser.value,
                LENGTH_OF_VERIFICATION_CODE_KEY_PARAM to lengthOfSMS
            )
        }
    }

    //region Public fields
    val listOfEditTexts = mutableListOf<NotifyingEditText>()
    //endregion

    //region Private fields
    private var listener: SMSConfirmationListener? = null
    private lateinit var edtCoordinators: SMSCodeCoordinator
    private var phone: String = ""
    /**
     * This initial 30-second countdown is replaced in onStart or on resend; onStop and a zero tick
     * clean whichever instance is current.
     */
    private var smsCountDown: SMSCountDown = SMSCountDown(30, this)
    private var lengthOfSMS: Int = 0
    /**
     * A value of -1 is treated by onStart like a positive wait, so the countdown starts;
     * onViewCreated normally overwrites it with the saved or resource value.
     */
    private var secondsLeftToResend = NOT_INIT
    //endregion

    override fun onRemainingSeconds(remainingSeconds: Int) {
        view?.findViewById<TextView>(R.id.resend_sms)?.let { resendSMS ->
            resendSMS.isEnabled = remainingSeconds == 0 || remainingSeconds < 0
            val colorResId = if (resendSMS.isEnabled)
                R.color.primary_color
            else
                R.color.surface_color_500
            resendSMS.setTextColor(ContextCompat.getColor(resendSMS.context, colorResId))
            // Only an exact zero cleans the countdown; a negative value enables resend but does
            // not clean it.
            if (remainingSeconds == 0) {
                smsCountDown.clean()
            }
        }
        view?.findViewById<TextSwitcher>(R.id.seconds)?.let { seconds ->
            val spannable = SpannableStringBuilder()
            val styleSpan = StyleSpan(Typeface.BOLD)
            // start is 0 on a fresh builder, so the bold span covers the whole label; for example,
            // 12 yields " 12" followed by the seconds_shortened text, all in bold.
            val start = spannable.length
            spannable.append(
                " " + remainingSeconds + seconds.resources.getText(
                    R.string.seconds_shortened,
                    remainingSeconds.toString()
                )
            )
            spannable.setSpan(styleSpan, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            seconds.setText(SpannedString(spannable))
        }
        // The last reported value is what onSaveInstanceState stores and what onStart restarts
        // from.
        secondsLeftToResend = remainingSeconds
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // edtCoordinators is lateinit and assigned in addEdits during onViewCreated, so this
            // branch relies on the view having been created.
            R.id.button_continue -> if (edtCoordinators.isValid()) {
                listener?.onEnterSMS(PhoneUser(phone), edtCoordinators.getSMS())
            }
            R.id.change_number -> {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedChangePhone)
                listener?.onChangeNumber()
            }
            R.id.resend_sms -> {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedResendSmsCode)
                listener?.onResendNumber(PhoneUser(phone))
                // Each resend starts a new countdown using the resource duration, so the button is
                // disabled again until it reaches zero.
                smsCountDown = SMSCountDown(
                    resources.getInteger(R.integer.seconds_for_wait_next_sms),
                    this
                )
                smsCountDown.start()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment is checked first, then the context; if both implement the listener,
        // the context wins.
        targetFragment.let { target ->
            if (target is SMSConfirmationListener) {
                listener = target
            }
        }
        if (context is SMSConfirmationListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops click handlers from reaching a host the fragment is no
        // longer attached to.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowInputSmsCode)
        return inflater.inflate(R.layout.fragment_sms_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phone = arguments?.getString(PHONE_KEY_PARAM) ?: ""
        lengthOfSMS = arguments?.getInt(LENGTH_OF_VERIFICATION_CODE_KEY_PARAM) ?: 0
        // The saved remaining seconds are used when present; otherwise the full wait from
        // resources applies.
        secondsLeftToResend =
            savedInstanceState?.getInt(SECONDS_LEFT_FOR_RESEND_PARAM)
                ?: resources.getInteger(R.integer.seconds_for_wait_next_sms)

        // Saved state overrides the arguments; the `!!` throws if a saved bundle lacks the phone
        // key, which onSaveInstanceState always writes.
        savedInstanceState?.let {
            phone = it.getString(PHONE_KEY_PARAM)!!
            lengthOfSMS = it.getInt(LENGTH_OF_VERIFICATION_CODE_KEY_PARAM)
        }

        view.findViewById<TextView>(R.id.txt)?.apply {
            appendEmoji("\uD83D\uDEAB")
            append(requireContext().getFormattedSpannable(R.string.never_share_this_info))
        }

        view.findViewById<View>(R.id.img_back).setOnClickListener {
            activity?.onBackPressed()
        }

        view.findViewById<AppCompatImageView>(R.id.iv_show_support).setOnClickListener {
            // The cast throws ClassCastException unless the host activity is
            // PhoneVerificationActivity.
            val phoneVerificationActivity = activity as PhoneVerificationActivity
            phoneVerificationActivity.showSupport("SMSCodeConfirmationScreen")
        }
        val number = view.findViewById<TextView>(R.id.number)
        val buttonContinue = view.findViewById<TextView>(R.id.button_continue)
        val changeNumber = view.findViewById<View>(R.id.change_number)
        val resendSMS = view.findViewById<View>(R.id.resend_sms)
        val codeContainer = view.findViewById<LinearLayout>(R.id.codeContainer)
        // The coordinator reports completeness: a complete code enables continue and resets the
        // underline tint, and an incomplete one disables continue.
        addEdits(codeContainer, lengthOfSMS, object : SMSCodeListener {
            override fun onComplete(smsCode: SMSCode) {
                buttonContinue.isEnabled = true
                setUnderlineColor(ContextCompat.getColor(requireContext(), R.color.dividers))
            }

            override fun onIncomplete() {
                buttonContinue.isEnabled = false
            }
        })

        number.text = PhoneFormatUtils.formatPhone10digitsWithSpace(phone)

        // Continue starts disabled until the coordinator reports a complete code.
        buttonContinue.isEnabled = false
        buttonContinue.text = getString(R.string.title_continue)
        buttonContinue.setOnClickListener(this)
        changeNumber.setOnClickListener(this)
        // Resend stays disabled until the countdown reaches zero, unless the restored wait already has.
        resendSMS.isEnabled = secondsLeftToResend == 0
        resendSMS.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PHONE_KEY_PARAM, phone)
        outState.putInt(LENGTH_OF_VERIFICATION_CODE_KEY_PARAM, lengthOfSMS)
        outState.putInt(SECONDS_LEFT_FOR_RESEND_PARAM, secondsLeftToResend)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so after rotation with 12 seconds saved, the countdown
        // restarts from 12. A saved 0 skips the restart and leaves resend enabled.
        if (secondsLeftToResend > 0 || secondsLeftToResend == NOT_INIT) {
            view?.let { view ->
                smsCountDown = SMSCountDown(secondsLeftToResend, this)
                smsCountDown.start()
                // The button is disabled right away rather than waiting for the first tick.
                view.findViewById<View>(R.id.resend_sms).isEnabled = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first field gets numeric input and the keyboard, so typing begins at the first
        // digit.
        if (listOfEditTexts.isNotEmpty()) {
            listOfEditTexts.first().run {
                inputType = InputType.TYPE_CLASS_NUMBER
                KeyboardUtils.show(this)
            }
        }
        KeyboardUtils.initialize(requireContext())
    }

    override fun onStop() {
        super.onStop()
        // The countdown stops while the screen is not visible; onStart builds a new one from
        // secondsLeftToResend.
        smsCountDown.clean()
        KeyboardUtils.unRegister(requireActivity())
    }

    /**
     * bind replaces whatever listener onAttach chose.
     */
    fun bind(listener: SMSConfirmationListener) {
        this.listener = listener
    }

    //region set view(s) color
    internal fun setUnderlineColor(@ColorInt color: Int) {
        // One tint state list is shared by every digit field.
        val colors = ColorStateList.valueOf(color)
        listOfEditTexts.forEach { edt ->
            ViewCompat.setBackgroundTintList(edt, colors)
            edt.postInvalidate()
        }
    }
    //endregion

    @Suppress("SameParameterValue")
    private fun addEdits(
        codeContainer: LinearLayout,
        numberOfEditTextToCreate: Int,
        listener: SMSCodeListener
    ) {
        // With length 4, the first range is 0..0, the center range is 1..2 and the last index is
        // 3. With length 1, position 0 matches the first branch, so the single field gets no Done
        // action. With length 0, the loop is empty.
        val firstOfList = 0..0
        val isCenterOfList = 1..numberOfEditTextToCreate - 2
        val isLastOfList = numberOfEditTextToCreate - 1

        // One image-span hint is shared by all fields, so each empty field shows the not-entered
        // drawable instead of text.
        val imageSpan = ImageSpan(requireContext(), R.drawable.nip_number_not_entered)
        val spannableStringHint = SpannableString(" ")
        spannableStringHint.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        (0..isLastOfList).forEach { currentItemPosition: Int ->
            val theme = ContextThemeWrapper(requireContext(), R.style.smsNumber)
            val editText = NotifyingEditText(theme, null, 0)
            editText.id = View.generateViewId()
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.isSingleLine = true
            editText.hint = spannableStringHint
            when (currentItemPosition) {
                in firstOfList -> {
                }

                in isCenterOfList -> {
                    // This links the previous field and the new one in both directions for left
                    // and right focus moves.
                    listOfEditTexts.last().apply {
                        editText.nextFocusLeftId = id
                        nextFocusRightId = editText.id
                    }
                }

                isLastOfList -> {
                    listOfEditTexts.last().apply {
                        // Only the last field gets the Done IME action.
                        editText.imeOptions = EditorInfo.IME_ACTION_DONE
                        nextFocusRightId = editText.id
                        editText.nextFocusLeftId = id
                    }
                }
            }
            // Positions increase, so inserting at currentItemPosition keeps the container and the
            // list in the same order.
            codeContainer.addView(editText, currentItemPosition)
            listOfEditTexts.add(currentItemPosition, editText)
        }
        // The coordinator is created only after every field exists, and init runs after
        // construction.
        edtCoordinators =
            SMSCodeCoordinator(listOfEditTexts, listener)
        edtCoordinators.init()

        setUnderlineColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dividers
            )
        )
    }

}
