/*
 * Builds a password field with a live checklist of requirements and an error message. Construction
 * runs in a fixed order: it inflates the layout, looks up the child views, reads the XML
 * attributes, then attaches the text and focus listeners. On each text change the watcher may
 * recolour each checklist row, asks UserPasswordPolicy for a result that sets or clears the
 * field's error, and passes the text to the registered listener. The focus listener owns the
 * show/hide eye icon and its click handling, and shares the isPasswordVisible flag with
 * setPasswordVisible.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.userpassword.policy.UserPasswordPolicy
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.gone

class EditTextCreatePassword @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var parentView: View? = null
    private var layoutPassword: TextInputLayout? = null
    private var etPassword: TextInputEditText? = null
    private var ivShowPassword: AppCompatImageView? = null
    private var isPasswordVisible = false
    /**
     * Assigned first in init, before the text watcher exists, so checkPasswordRequirement and
     * isValid always find it set.
     */
    private lateinit var passwordPolicy: UserPasswordPolicy
    private var user: User? = null
    /**
     * Threshold for the length row: with 8, a 5-character password is unfulfilled and an
     * 8-character one is fulfilled.
     */
    private var minCaracters = 8
    private var ctx: Context? = null
    private var listener: PasswordChangeListener? = null
    /**
     * Decides on each text change whether the checklist and error are updated. The checklist rows
     * are hidden only once, at the end of init, so changing this later does not hide or show them.
     */
    var withValidation = true

    private var dotMinLength: AppCompatImageView? = null
    private var dotCap: AppCompatImageView? = null
    private var dotLower: AppCompatImageView? = null
    private var dotNumber: AppCompatImageView? = null
    private var dotSpecialchar: AppCompatImageView? = null

    private var tvMinLength: AppCompatTextView? = null
    private var tvCap: AppCompatTextView? = null
    private var tvLower: AppCompatTextView? = null
    private var tvNumber: AppCompatTextView? = null
    private var tvSpecialChar: AppCompatTextView? = null

    private var llLength: LinearLayout? = null
    private var llCap: LinearLayout? = null
    private var llLower: LinearLayout? = null
    private var llNumber: LinearLayout? = null

    init {
        init(context, attrs, defStyle)
    }

    /**
     * Runs from init after the child views are found, so setHint reaches layoutPassword.
     * withValidation defaults to true when the attribute is absent. The typed array is recycled in
     * finally even if a read throws.
     */
    private fun initAttrs(attrs: AttributeSet) {
        var typedArray: TypedArray? = null
        try {
            typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.EditTextCreatePassword)
            setHint(typedArray.getString(R.styleable.EditTextCreatePassword_android_hint) ?: "")
            withValidation = typedArray.getBoolean(R.styleable.EditTextCreatePassword_withValidation, true)
        } finally {
            typedArray?.recycle()
        }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        ctx = context
        passwordPolicy = UserPasswordPolicy(context)
        // With attachToRoot true the layout's views become children of this LinearLayout.
        parentView =
            LayoutInflater.from(context).inflate(R.layout.layout_edit_text_create_password, this, true)
        with(parentView!!) {
            layoutPassword = findViewById(R.id.layout_password)
            etPassword = findViewById(R.id.et_password)

            dotMinLength = findViewById(R.id.iv_dot_min_length)
            dotCap = findViewById(R.id.iv_dot_cap)
            dotLower = findViewById(R.id.iv_dot_lower)
            dotNumber = findViewById(R.id.iv_dot_number)
            dotSpecialchar = findViewById(R.id.iv_dot_special_char)

            tvMinLength = findViewById(R.id.tv_min_length)
            tvCap = findViewById(R.id.tv_cap)
            tvLower = findViewById(R.id.tv_lower)
            tvNumber = findViewById(R.id.tv_number)
            tvSpecialChar = findViewById(R.id.tv_special_char)

            ivShowPassword = findViewById(R.id.iv_show_password)

            llLength = findViewById(R.id.ll_length)
            llCap = findViewById(R.id.ll_cap)
            llLower = findViewById(R.id.ll_lower)
            llNumber = findViewById(R.id.ll_number)
        }

        // Placed after the findViewById calls because setHint writes into layoutPassword.
        if (attrs != null) {
            initAttrs(attrs)
        }

        etPassword?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Validation runs before the listener is told. The listener still gets every
                // change when validation is off.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (withValidation) checkPasswordRequirement(s.toString())
                    listener?.onPasswordChange(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        // While focused, the eye icon toggles visibility on click. Losing focus removes the click
        // handler, shows the unfocused icon and forces the text back to hidden.
        etPassword?.setOnFocusChangeListener { v, isFocus ->
            if (isFocus) {
                ivShowPassword?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_hide))
                ivShowPassword?.setOnClickListener {
                    if (isPasswordVisible) {
                        setPasswordVisible(false)
                        ivShowPassword?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_hide))
                    } else {
                        setPasswordVisible(true)
                        ivShowPassword?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_show))
                    }
                }
            } else {
                ivShowPassword?.setOnClickListener(null)
                ivShowPassword?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_password_invisble_unfocus))
                setPasswordVisible(false)
            }
        }

        // Uses the value just read from attributes, which is why this step comes after initAttrs.
        if (!withValidation) {
            llLength?.gone()
            llCap?.gone()
            llLower?.gone()
            llNumber?.gone()
        }
    }

    /**
     * Updates the flag and the input type together, so the eye icon's next click sees the current
     * state.
     */
    private fun setPasswordVisible(isVisible: Boolean) {
        if (isVisible) {
            isPasswordVisible = true
            etPassword?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            isPasswordVisible = false
            // The text class is needed for the password variation to apply. The visible branch
            // sets it as well.
            etPassword?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        // Moves the cursor to the end of the text after the input type changes. An empty field
        // gives position 0.
        etPassword?.setSelection(etPassword?.text?.length ?: 0)
    }

    /**
     * Recolours the five checklist rows first, then uses the policy result, which can also take
     * forbidden words from user, to show or clear the field's error.
     */
    private fun checkPasswordRequirement(password: String) {
        checkRequirementMinLength(password)
        checkRequirementCap(password)
        checkRequirementLower(password)
        checkRequirementNumber(password)
        checkRequirementSpecialChar(password)

        val resultValidation = passwordPolicy.isValid(
            withValidation,
            password,
            user?.forbiddenWords
        )
        if (resultValidation.hasError) {
            layoutPassword?.error = resultValidation.error?.errorMessage
        } else {
            layoutPassword?.error = null
        }
    }

    private fun checkRequirementMinLength(password: String) {
        val dot = dotMinLength ?: return
        val text = tvMinLength ?: return
        // The branches are tried in order, so length 0 is caught as empty before the range that
        // also contains 0. With minCaracters 8, "abc" (3) is unfulfilled and "abcdefgh" (8) is
        // fulfilled.
        when (password.length) {
            0 -> setRequirementEmpty(dot, text)
            in 0 until minCaracters -> setRequirementUnfulfilled(dot, text)
            in minCaracters..Int.MAX_VALUE -> setRequirementFulfilled(dot, text)
        }
    }

    private fun checkRequirementCap(password: String) {
        val dot = dotCap ?: return
        val text = tvCap ?: return
        // matches needs the whole string to match, so the surrounding .* turn this into a contains
        // check. "abC1" passes and "abc1" fails.
        val regex = Regex(".*[A-Z].*")
        when {
            password.isEmpty() -> setRequirementEmpty(dot, text)
            password.matches(regex) -> setRequirementFulfilled(dot, text)
            else -> setRequirementUnfulfilled(dot, text)
        }
    }

    private fun checkRequirementLower(password: String) {
        val dot = dotLower ?: return
        val text = tvLower ?: return
        val regex = Regex(".*[a-z].*")
        when {
            password.isEmpty() -> setRequirementEmpty(dot, text)
            password.matches(regex) -> setRequirementFulfilled(dot, text)
            else -> setRequirementUnfulfilled(dot, text)
        }
    }

    private fun checkRequirementNumber(password: String) {
        val dot = dotNumber ?: return
        val text = tvNumber ?: return
        val regex = Regex(".*[0-9].*")
        when {
            password.isEmpty() -> setRequirementEmpty(dot, text)
            password.matches(regex) -> setRequirementFulfilled(dot, text)
            else -> setRequirementUnfulfilled(dot, text)
        }
    }

    private fun checkRequirementSpecialChar(password: String) {
        val dot = dotSpecialchar ?: return
        val text = tvSpecialChar ?: return
        // Any character outside ASCII letters and digits counts, such as a space, punctuation or
        // an accented letter. "abc d" is fulfilled.
        val regex = Regex(".*[^A-Za-z0-9].*")
        when {
            password.isEmpty() -> setRequirementEmpty(dot, text)
            password.matches(regex) -> setRequirementFulfilled(dot, text)
            else -> setRequirementUnfulfilled(dot, text)
        }
    }

    /**
     * Neutral state shown for an empty password. All three state setters do nothing if ctx is
     * null, and ctx is set at the start of init.
     */
    private fun setRequirementEmpty(dot: AppCompatImageView, text: AppCompatTextView) {
        ctx?.let {
            dot.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.dot_gray))
            text.setTextColor(ContextCompat.getColor(it, R.color.surface_color_500))
        }
    }

    /**
     * Fulfilled state: blue dot and primary-colour text.
     */
    private fun setRequirementFulfilled(dot: AppCompatImageView, text: AppCompatTextView) {
        ctx?.let {
            dot.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.dot_blue))
            text.setTextColor(ContextCompat.getColor(it, R.color.primary_color))
        }
    }

    /**
     * Unfulfilled state: red dot and cancel-colour text.
     */
    private fun setRequirementUnfulfilled(dot: AppCompatImageView, text: AppCompatTextView) {
        ctx?.let {
            dot.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.dot_red))
            text.setTextColor(ContextCompat.getColor(it, R.color.status_cancel))
        }
    }

    /**
     * Holds one listener at a time, so a second call replaces the first.
     */
    fun setPasswordChangeListener(listener: PasswordChangeListener) {
        this.listener = listener
    }

    /**
     * Works out the result again from the current text with the same arguments the watcher uses,
     * so it does not depend on whether a change event has fired.
     */
    fun isValid(): Boolean {
        val resultValidation = passwordPolicy.isValid(
            withValidation,
            getText(),
            user?.forbiddenWords
        )
        return resultValidation.isSuccess
    }

    fun getText(): String {
        return etPassword?.text.toString()
    }

    /**
     * A null message clears the error through the clearError extension instead of setting it to
     * null directly.
     */
    fun setLayoutError(errorMessage: String?) {
        if (errorMessage != null) {
            layoutPassword?.error = errorMessage
        } else {
            layoutPassword?.clearError()
        }
    }

    fun getHint(): String {
        return layoutPassword?.hint.toString()
    }

    /**
     * Also called from initAttrs, where an absent hint attribute becomes an empty string.
     */
    fun setHint(hint: String) {
        layoutPassword?.setHint(hint)
    }

}
