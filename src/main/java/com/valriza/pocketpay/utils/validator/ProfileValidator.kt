/*
 * Validates a form of text fields. Each field is wrapped in a LayoutInputStateValidator subclass
 * that pairs an EditText with its TextInputLayout and an error message, and ProfileValidator holds
 * the list of wrappers. isValid checks each wrapper's own rule. setErrors clears all messages,
 * focuses the first failing field and then shows the message on each failing one. The wrappers
 * store no result, so every call re-reads the current text of its field.
 */
package com.valriza.pocketpay.utils.validator

import android.util.Patterns
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.signup.domain.policy.CurpPolicy

class ProfileValidator(
    val list: ArrayList<LayoutInputStateValidator>)
{

    /**
     * True only when every wrapper passes, so an empty list gives true.
     */
    fun isValid(): Boolean {
        return list.all { it.isValid() }
    }

    /**
     * Clearing first removes messages left on fields that now pass. Each wrapper's isValid runs
     * again here, so the text is read as it is at this moment.
     */
    fun setErrors() {
        list.forEach { it.clearError() }
        getFirstError()?.requestFocus()
        list.filter { !it.isValid() }.forEach { it.setError() }
    }

    /**
     * Returns the layout of the first failing wrapper in list order, or null when all pass, in
     * which case the focus call in setErrors does nothing.
     */
    fun getFirstError(): View? {
        return list
            .firstOrNull { !it.isValid() }
            ?.layoutInput
    }


    class MailInputValidator(
        editText: EditText,
        layoutInput: TextInputLayout,
        error: String
    ) : LayoutInputStateValidator(editText, layoutInput, error) {

        override fun isValid() =
            editText.text.isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(editText.text.toString()).matches()

        companion object {
            @JvmStatic
            fun createInstance(
                editText: EditText,
                layoutInput: TextInputLayout,
                error: String
            ) =
                MailInputValidator(editText, layoutInput, error)
        }
    }


    class CurpInputValidator(
        editText: TextInputEditText,
        layoutInput: TextInputLayout,
        error: String,
        private val curpPolicy: CurpPolicy
    ) : LayoutInputStateValidator(editText, layoutInput, error) {
        /**
         * The policy is asked even for empty text, but empty text fails whatever the policy
         * returns.
         */
        override fun isValid(): Boolean {
            val curpValidationResult = curpPolicy.isValid(editText.text.toString())
            return editText.text.isNotEmpty() && curpValidationResult.isSuccess
        }

        companion object {
            @JvmStatic
            fun createInstance(
                editText: TextInputEditText,
                layoutInput: TextInputLayout,
                error: String,
                curpPolicy: CurpPolicy
            ) =
                CurpInputValidator(editText, layoutInput, error, curpPolicy)
        }

    }


    class SimpleTextValidator(
        editText: EditText,
        layoutInput: TextInputLayout,
        error: String
    ) : LayoutInputStateValidator(editText, layoutInput, error) {

        /**
         * Passes for any non-empty text, including text made only of spaces.
         */
        override fun isValid() = !TextUtils.isEmpty(editText.text)

        companion object {
            @JvmStatic
            fun createInstance(
                editText: EditText,
                layoutInput: TextInputLayout,
                error: String
            ) =
                SimpleTextValidator(editText, layoutInput, error)
        }
    }

    class ArrayContainerElementValidator(
        editText: EditText,
        layoutInput: TextInputLayout,
        error: String,
        private val validElements: Array<String>
    ): LayoutInputStateValidator(editText, layoutInput, error) {
        /**
         * The input is lowercased before an exact lookup, so "CDMX" passes only if validElements
         * holds "cdmx", and entries containing capitals never match.
         */
        override fun isValid(): Boolean {
            return if (editText.text.isNotEmpty())
                validElements.contains(editText.text.toString().lowercase())
            else false
        }

        companion object {
            @JvmStatic
            fun createInstance(
                editText: EditText,
                layoutInput: TextInputLayout,
                error: String,
                validElements: Array<String>,
            ) =
                ArrayContainerElementValidator(editText, layoutInput, error, validElements)
        }
    }

    /**
     * Base for each field rule: subclasses supply isValid, and this class shows, clears and
     * focuses the message using the views it holds.
     */
    abstract class LayoutInputStateValidator(
        val editText: EditText,
        val layoutInput: TextInputLayout,
        internal val error: String
    ) {
        fun clearError() = run { layoutInput.error = "" }

        /**
         * Besides showing the message, this re-enables the field so the user can correct it.
         */
        fun setError() = run {
            layoutInput.error = error
            editText.isEnabled = true
        }

        fun requestFocus() {
            editText.requestFocus()
        }

        abstract fun isValid(): Boolean
    }


    class BirthInputValidator(
        editText: EditText,
        layoutInput: TextInputLayout,
        error: String,
        private val birthdayValidator: BirthdayValidator
    ) : LayoutInputStateValidator(editText, layoutInput, error) {

        /**
         * Checking the date itself is left to BirthdayValidator, and empty text fails without
         * calling it.
         */
        override fun isValid() =
            editText.text.isNotEmpty() && birthdayValidator.isValidDate(editText.text.toString())

        companion object {
            @JvmStatic
            fun createInstance(
                editText: EditText,
                layoutInput: TextInputLayout,
                error: String,
                birthdayValidator: BirthdayValidator
            ) =
                BirthInputValidator(editText, layoutInput, error, birthdayValidator)
        }
    }
}
