/*
 * Collects a sign-up email and password, checks them as the user types, and tells a host listener
 * whether the step is complete. Text and focus watchers feed the email setter. Losing focus with a
 * well-formed email asks the view model whether it exists, and the observed event updates
 * existEmail. Each change reports isValid(), which needs a well-formed, unregistered email, a
 * valid new password and a matching confirmation. getUserPasswordInfo returns the typed email with
 * the password encrypted under an IV built from the num argument given to createInstance.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.databinding.FragmentUserPasswordBinding
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.signup.SignUpSwapActivity
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment
import com.valriza.pocketpay.signup.presentation.viewmodel.UserEmailViewModel
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.isNotEmpty
import com.valriza.pocketpay.utils.extension.isValidEmail
import com.valriza.pocketpay.view.PasswordChangeListener
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPasswordFragment() : Fragment(), ValidFragment {

    //region encrypt

    private val encryptHelper: IEncryptionAES by inject()

    //endregion

    // region viewmodel

    private val viewModel: UserEmailViewModel by viewModel()

    // endregion

    // region binding

    private var _binding: FragmentUserPasswordBinding? = null
    /**
     * Non-null accessor, usable only between onCreateView and onDestroyView; it throws outside
     * that window.
     */
    private val binding get() = _binding!!

    // endregion

    // region data

    private lateinit var listener: UserPasswordListener


    /**
     * Makes youAreVisibleNow log the analytics event only on its first call for this instance.
     */
    private var isFirstVisible = true
    /**
     * Set in onCreate from the fragment arguments and used only to build the IV.
     */
    private lateinit var num: String
    private var email = ""
        set(value) {
            // Only a real change resets existEmail to true, so a new address counts as taken until
            // the server answers and isValid stays false. isValidEmail also shows or clears the
            // format error.
            if (value != field) {
                field = value
                existEmail = true
                isValidEmail()
            }
        }
    /**
     * Starts as true so the form is incomplete before any existence check has answered.
     */
    private var existEmail = true

    // endregion

    // region native fun

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host activity that implements the listener wins over a target fragment; if neither
        // does, attaching fails with ClassCastException.
        listener = when {
            context is UserPasswordListener -> context
            targetFragment is UserPasswordListener -> targetFragment as UserPasswordListener
            else -> throw ClassCastException("The context does not implement UserPasswordFragment")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to empty when the fragment was not created through createInstance.
        this.num = arguments?.getString(KEY_NUM) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        this._binding = FragmentUserPasswordBinding.inflate(inflater, container, false)

        // Tied to the view lifecycle, so events stop arriving once onDestroyView clears the
        // binding.
        viewModel.event.observe(viewLifecycleOwner) {
            processResult(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.tietEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming makes an added trailing space leave the value unchanged, so the setter
                // skips revalidation.
                email = s.toString().trim()
                listener.isUserPasswordComplete(isValid())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The existence check runs on blur, and only for a well-formed address, not on every
        // keystroke.
        binding.tietEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not() && isValidEmail()) {
                viewModel.existEmail(email)
            }
        }

        binding.etcpNewPassword.setPasswordChangeListener(object : PasswordChangeListener {
            override fun onPasswordChange(text: String) {
                listener.isUserPasswordComplete(isValid())
            }
        })

        binding.etcpConfirmPassword.setPasswordChangeListener(object : PasswordChangeListener {
            override fun onPasswordChange(text: String) {
                listener.isUserPasswordComplete(isValid())
                // isValid calls isValidConfirm without showError, which clears the confirm error.
                // This call must come after it so a mismatch stays shown, and only edits to the
                // confirm field display it.
                isValidConfirm(true)
            }
        })

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding accessor throws until the next onCreateView.
        this._binding = null
    }

    // endregion

    // region process data

    private fun processResult(event: UserEmailViewModel.UserEmailResponseEvent) {
        // Loading shows the loader and ExistEmail hides it; every other event is ignored.
        when (event) {
            is UserEmailViewModel.UserEmailResponseEvent.Loading -> (requireActivity() as BaseActivity).showLoader()
            is UserEmailViewModel.UserEmailResponseEvent.ExistEmail -> {
                (requireActivity() as BaseActivity).hideLoader()
                val response = event.res

                // A response without a result counts as an existing email, which keeps the form
                // incomplete.
                existEmail = response.result?.exist ?: true

                // A failed request keeps the existEmail value read above and shows the server's
                // error message.
                if (response.isSuccess) {
                    if (existEmail) {
                        val message = getString(R.string.email_already_exist, email)
                        (requireActivity() as SignUpSwapActivity).showErrorDialog(
                                message = message,
                                onOkCallback = { binding.tilEmail.error = "Correo registrado" },
                                helpButtonText = getString(R.string.support),
                                messageSS = getEmailMessageSpannable(message)
                        )
                    }
                } else {
                    (requireActivity() as SignUpSwapActivity)
                            .showErrorDialog(message = response.error!!.errorMessage)
                }

                // Reports completeness again because existEmail may just have changed.
                listener.isUserPasswordComplete(isValid())
            }
            else -> {
            }
        }
    }

    // endregion

    // region util

    private fun isValidEmail(): Boolean {
        // Each call also refreshes the email layout error, so every isValid check updates what the
        // user sees.
        val isValid = email.isValidEmail()
        if (isValid) {
            binding.tilEmail.clearError()

        } else {
            binding.tilEmail.error = "El correo no tiene el formato correcto"
        }
        return isValid
    }

    private fun isValidConfirm(showError: Boolean = false): Boolean {
        // Structural string equality; an empty new password and an empty confirmation count as
        // matching here.
        val isValid = binding.etcpNewPassword.getText() == binding.etcpConfirmPassword.getText()
        if (isValid.not() && showError) {
            binding.etcpConfirmPassword.setLayoutError("Las contraseñas no coinciden")
        } else {
            binding.etcpConfirmPassword.setLayoutError(null)
        }
        return isValid
    }

    // endregion

    // region ui

    fun showError() {
        // An empty email field leaves the current layout error untouched.
        if (binding.tietEmail.isNotEmpty()) {
            if (isInvalidEmail()) {
                showErrorLayout(binding.tilEmail, R.string.error_invalid_email)
            } else {
                clearError(binding.tilEmail)
            }
        }
    }


    private fun clearError(layout: TextInputLayout) {
        layout.error = null
    }

    private fun showErrorLayout(textInputLayout: TextInputLayout, @StringRes idRes: Int) {
        textInputLayout.error = getString(idRes)
    }

    // endregion

    // region encrypt util

    fun getUserPasswordInfo(): UserPasswordInfo {
        // Falls back to an empty string when encryption does not succeed.
        val password = getPassEncrypted()

        return UserPasswordInfo(
                email = binding.tietEmail.text.toString(), password = password
        )
    }

    private fun getPassEncrypted(): String {

        // Plain text comes from the new-password field, the IV from getIV and the key from a
        // string resource.
        return encryptHelper.encrypt(
                plainText = binding.etcpNewPassword.getText(),
                iv = getIV(),
                key = requireContext().getString(R.string.session_encryption_key)
        ).let { if (it.isSuccess) it.result!! else "" }
    }

    // endregion

    // region get data

    // Highlights the email, placed at offset 10 of the message
    private fun getEmailMessageSpannable(message: String): SpannableStringBuilder {
        val firstPartMessage = SpannableStringBuilder(message)
        // Bold and colour cover email.length characters from offset 10. For example, a 6-character
        // email spans 10 to 16.
        val finalPos = email.length + 10

        firstPartMessage.setSpan(
                StyleSpan(Typeface.BOLD),
                10,
                finalPos,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        firstPartMessage.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.body_text_color)),
                10,
                finalPos,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return firstPartMessage
    }

    // endregion

    // region IV

    private fun getIV(): String {
        // The stored num followed by its reverse, for example "12345678" becomes
        // "1234567887654321", 16 characters long.
        return this.num + this.num.reversed()
    }

    // endregion

    // region validation

    private fun isInvalidEmail(): Boolean {
        return !isValidEmail()
    }

    /**
     * Short-circuit order means the password and confirm checks only run, and only clear the
     * confirm error, once the email is well-formed and not taken.
     */
    override fun isValid(): Boolean = isValidEmail()
            && existEmail.not()
            && binding.etcpNewPassword.isValid()
            && isValidConfirm()

    override fun youAreVisibleNow() {
        if (isFirstVisible) {
            isFirstVisible = false
            // Logged at most once per fragment instance.
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRegisterPassword)
        }
        // Reported on every visibility call so the host sees the current state.
        listener.isUserPasswordComplete(isValid())
    }

    // endregion

    // region data

    data class UserPasswordInfo(
            val email: String,
            val password: String
    )

    // endregion

    // region companion

    companion object {
        private const val KEY_NUM: String = "UserPasswordFragment.KEY_NUM"

        @JvmStatic
        fun createInstance(num: String): UserPasswordFragment {
            // Keeps only the last 8 characters, for example "5512345678" becomes "12345678"; 7 or
            // fewer are kept whole.
            val finalNum = if (num.length > 7) {
                (num.substring(num.length - 8, num.length))
            } else num
            return UserPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_NUM, finalNum)
                }
            }
        }
    }

    // endregion

}
