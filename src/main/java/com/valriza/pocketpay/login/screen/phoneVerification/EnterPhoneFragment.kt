/*
 * Collects a phone number, reformats it as the user types, enables the continue button only when
 * the cleaned number validates, and passes the cleaned digits to an EnterPhoneListener. The
 * listener is taken from the target fragment or the host activity in onAttach and released in
 * onDetach. A phone-number picker dialog opens when the view is created. Android delivers the
 * picked number to onActivityResult before onResume, so it is parked in phoneFromIntent and
 * written into the field on the next resume. Writing it into the field goes through the same text
 * watcher as typing.
 */
package com.valriza.pocketpay.login.screen.phoneVerification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.ActivityResult
import com.valriza.pocketpay.login.model.PhoneUser
import com.valriza.pocketpay.login.ui.IPickerPhoneDialogHinter
import com.valriza.pocketpay.login.utils.PhoneFormatUtils
import com.valriza.pocketpay.login.utils.PhoneValidator
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import org.koin.android.ext.android.inject

class EnterPhoneFragment : Fragment() {
    /**
     * Holds the picked number between onActivityResult and onResume. It is cleared only after
     * being applied, so a value under 10 characters stays here until a later pick replaces it.
     */
    private var phoneFromIntent = ""
    private val pickerPhoneDialogHinter by inject<IPickerPhoneDialogHinter>()

    private var listener : EnterPhoneListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        targetFragment?.let {
            if(it is EnterPhoneListener) listener = it
        }
        // The activity is checked after the target fragment, so a host activity that implements
        // the listener wins over a listener target fragment.
        if(context is EnterPhoneListener) listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_enter_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.img_back).let { arrowBack ->
            arrowBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        view.findViewById<AppCompatImageView>(R.id.iv_show_support).let { ivShowSupport ->
            ivShowSupport.setOnClickListener {
                (activity as PhoneVerificationActivity)
                    .showSupport("LoginEnterPhoneScreen")
            }
        }

        // Opens the picker as soon as the view exists; the choice comes back through
        // onActivityResult.
        pickerPhoneDialogHinter.showDialog(this)

        val editPhone = view.findViewById<EditText>(R.id.edit_phone)
        val buttonOk = view.findViewById<TextView>(R.id.button_ok)
        val nestedScroll = view.findViewById<ScrollView>(R.id.nested_scroll)

        editPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            // When formatting changes the text, setText fires this watcher again with the
            // formatted value, and the early return leaves validation to that second pass. On the
            // stable pass the cursor moves to the end, because the formatted text may be longer
            // than what was typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputPhoneUnformat = s?.toString() ?: ""
                val formatPhone =
                    PhoneFormatUtils.beautifyFormatPhone(inputPhoneUnformat)
                if(formatPhone == inputPhoneUnformat) {
                    editPhone.setSelection(inputPhoneUnformat.length)
                } else {
                    editPhone.setText(formatPhone, TextView.BufferType.EDITABLE)
                    return
                }
                // Validation uses the digits without formatting. A valid number both hides the
                // keyboard and enables the button; any invalid state disables it again.
                val isValidPhone =
                    PhoneValidator.isValidPhone(
                        PhoneFormatUtils.cleanPhone(formatPhone)
                    )
                if(isValidPhone) {
                    KeyboardUtils.hide(editPhone)
                }
                buttonOk.isEnabled = isValidPhone
            }
        })

        editPhone.setOnClickListener {
            // Posted so the scroll runs after pending layout work, letting it use the view's
            // updated size.
            nestedScroll.post {
                nestedScroll.smoothScrollTo(0, nestedScroll.bottom)
            }
        }

        editPhone.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                nestedScroll.post {
                    nestedScroll.smoothScrollTo(0, nestedScroll.bottom)
                }
            }
        }

        // The button starts disabled and only the watcher enables it, after a valid number.
        buttonOk.isEnabled = false
        buttonOk.text = getString(R.string.title_continue)
        buttonOk.setOnClickListener {
            // Sends the cleaned digits rather than the formatted display text.
            listener?.onValidEnterPhone(
                PhoneUser(
                    value = PhoneFormatUtils.cleanPhone(editPhone.text.toString())
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val result = ActivityResult(requestCode, resultCode, data)
        // Results the hinter does not accept are ignored, leaving any pending number unchanged.
        if(pickerPhoneDialogHinter.hasValidPhoneIntent(result)) {
            phoneFromIntent = pickerPhoneDialogHinter.getPhone(result)
        }
    }

    override fun onResume() {
        super.onResume()

        val nestedScroll = view?.findViewById<ScrollView>(R.id.nested_scroll)

        if(phoneFromIntent.isNotEmpty() && phoneFromIntent.length >= 10) {
            // Example: a 13-character pick gives substring(3, 13), keeping the trailing 10
            // characters.
            val length = phoneFromIntent.length
            view?.findViewById<EditText>(R.id.edit_phone)?.let {
                // Keep only the last 10 digits of the picked number
                val removeFirstZeros = phoneFromIntent.substring(length-10, length)
                // This setText goes through the text watcher, so the number is formatted and
                // validated as if it had been typed.
                it.setText(removeFirstZeros)
            }
            phoneFromIntent = ""
        }

        view?.findViewById<EditText>(R.id.edit_phone)?.let {
            // Runs 100 ms later on every resume, showing the keyboard, focusing the field, then
            // asking the scroll view to move focus downward.
            it.postDelayed({
                KeyboardUtils.show(it)
                it.requestFocus()
                nestedScroll?.requestFocus(View.FOCUS_DOWN)
            }, 100)
        }

        view?.findViewById<View>(R.id.bottom_button_section)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.unRegister(requireActivity())
    }

    companion object {
        /**
         * Same value as PhoneVerificationActivity.REQUEST_CODE.
         */
        const val PHONE_REQUEST_CODE = 12
        const val TAG = "EnterPhoneFragment"
        @JvmStatic
        fun createInstance() =
            EnterPhoneFragment().apply {
                // The arguments bundle is attached but holds no entries.
                arguments = Bundle().apply {

                }
            }
    }
}
