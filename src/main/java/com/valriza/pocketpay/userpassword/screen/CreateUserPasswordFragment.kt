/*
 * Shows a screen that either creates a first password or changes an existing or temporary one; the
 * mode is read once from navigation args in onCreate. The save button validates the fields
 * locally, then posts a request event to the view model: create requests go straight through,
 * change requests must first pass the authorization manager. The view model replies through an
 * observed event stream that toggles the loader and shows an error or success dialog. On success
 * the remembered expired-password date is reset, and dismissing the dialog reports the result to
 * the nav coordinator.
 */
package com.valriza.pocketpay.userpassword.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.databinding.FragmentCreateUserPasswordBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.userpassword.viewmodel.CreateUserPasswordRequestEvent
import com.valriza.pocketpay.userpassword.viewmodel.CreateUserPasswordResponseEvent
import com.valriza.pocketpay.userpassword.viewmodel.CreateUserPasswordViewModel
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateUserPasswordFragment : ToolbarFragment(), OnDismissListener {

    companion object {
        /**
         * Only the create-success dialog is shown with this tag, so only that dialog makes
         * onDismissDialog go back; the change-success dialog has no tag.
         */
        private const val TAG_CREATE_PASSWORD_SUCCESS = "TAG_CREATE_PASSWORD_SUCCESS"
    }

    private var _binding: FragmentCreateUserPasswordBinding? = null
    /**
     * Throws if used outside the view lifecycle, because _binding is only non-null between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: CreateUserPasswordViewModel by viewModel()

    private val args: CreateUserPasswordFragmentArgs by navArgs()

    private val authorizationManager: IAuthorizationManager by inject()

    /**
     * Overwritten from args in onCreate, which runs before onViewCreated and setupViews, so the
     * layout and validation always use the navigated mode.
     */
    private var isCreatePassword = true

    override fun getScreen() = CreateUserPasswordFragmentName

    /**
     * Any other tag, including null, is ignored.
     */
    override fun onDismissDialog(tag: String?) {
        when (tag) {
            TAG_CREATE_PASSWORD_SUCCESS -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreatePassword = args.isCreatePassword
        // Registered once in onCreate with the fragment as owner, so recreating the view does not
        // add a second observer.
        viewModel.createUserPasswordEvents.observe(this) { event ->
            when (event) {
                is CreateUserPasswordResponseEvent.Loading -> {
                    showLoader()
                }
                is CreateUserPasswordResponseEvent.CreatePasswordResponse -> {
                    hideLoader()
                    if (event.res.isSuccess) {
                        // initialize must run before getInstance; the stored date is set to -1
                        // after either a successful create or a successful change.
                        SharedPreferencesManager.initialize(requireContext())
                        SharedPreferencesManager.getInstance().setRememberExpiredPasswordDate(-1)

                        showMessage(
                            "Felicidades",
                            "Se ha creado la contrase\u00f1a correctamente",
                            listener = object : MessageDialog.MessageDialogListener {
                                override fun onOkClicked() {
                                }

                                override fun onCancelClicked() {
                                }

                                override fun onDismiss() {
                                    // Runs when the dialog closes, alongside the tag-based
                                    // onDismissDialog back navigation.
                                    navCoordinator?.onScreenEvent(CreateUserPasswordFragmentEvent.PasswordHasBeenCreated)
                                }
                            }, tag = TAG_CREATE_PASSWORD_SUCCESS)
                    } else {
                        // Assumes a failed response always carries an error object; a failure with
                        // a null error throws here.
                        showError(
                            getString(R.string.ups_with_out_emoji),
                            event.res.error!!.errorMessage
                        )
                    }
                }
                is CreateUserPasswordResponseEvent.ChangePasswordResponse -> {
                    hideLoader()

                    // Logged before branching, so both outcomes are recorded: "success" is always
                    // set, and "fail" is added only when an error message exists.
                    AnalyticsEvents.LogEvent(
                        AnalyticsEvents.Event.PasswordChanged,
                        Bundle().apply {
                            putBoolean("success", event.res.isSuccess)
                            event.res.error?.errorMessage?.let { putString("fail", it) }
                        }
                    )

                    // This branch is chosen by hasError, while the create branch uses isSuccess; a
                    // response with an error must also carry a non-null error for the !! below.
                    if (event.res.hasError) {
                        showError(
                            getString(R.string.ups_with_out_emoji),
                            event.res.error!!.errorMessage
                        )
                    } else {
                        SharedPreferencesManager.initialize(requireContext())
                        SharedPreferencesManager.getInstance().setRememberExpiredPasswordDate(-1)

                        showMessage(
                            "Felicidades!",
                            "Tu contrase\u00f1a ha sido cambiada con \u00e9xito",
                            listener = object : MessageDialog.MessageDialogListener {
                                override fun onOkClicked() {
                                }

                                override fun onCancelClicked() {
                                }

                                override fun onDismiss() {
                                    // This dialog has no tag, so only this callback handles its
                                    // dismissal.
                                    navCoordinator?.onScreenEvent(CreateUserPasswordFragmentEvent.PasswordHasBeenChanged)
                                }
                            })
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentCreateUserPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // is on the back stack.
        _binding = null
    }

    private fun setupViews() {
        if (isCreatePassword) {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRegisterPassword)
            // Create mode has no current password, so its field is hidden and never validated.
            binding.etcpOld.gone()
            binding.tvTitle.text =
                getString(R.string.password_create_user_password_title)
            binding.tvExplanation.text =
                getString(R.string.password_create_user_password_subtitle)
        } else {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowChangePassword)
            binding.etcpOld.visible()
            // The action arg is compared with the enum constant's name. Only CHANGE_TEMPORARY gets
            // the temporary-password hint; any other value falls back to the old-password texts.
            if (args.action == UserPasswordAction.CHANGE_TEMPORARY.toString()) {
                binding.tvTitle.text =
                    getString(R.string.password_change_user_password_temporal_title)
                binding.tvExplanation.text =
                    getString(R.string.password_change_user_password_subtitle)
                binding.etcpOld.setHint(getString(R.string.password_temporal))
            } else {
                binding.tvTitle.text = getString(R.string.password_change_user_password_title)
                binding.tvExplanation.text =
                    getString(R.string.password_change_user_password_subtitle)
                binding.etcpOld.setHint(getString(R.string.password_old))
            }
        }
        binding.btnSavePassword.setOnClickListener {
            if (dataIsValid()) {
                if (isCreatePassword) {
                    this.viewModel.postEvent(
                        CreateUserPasswordRequestEvent.CreatePasswordRequest(
                            binding.etcpNewPassword.getText()
                        )
                    )
                } else {
                    // Change requests need authorization first. If the callback reports false,
                    // nothing is posted and no message is shown. Field values are read when the
                    // callback fires, not at click time.
                    authorizationManager.authorizeAction(
                        fragment = this,
                        callback = object : AuthorizationCallback {
                            override fun onAuthorize(authorized: Boolean) {
                                if (authorized) {
                                    viewModel.postEvent(
                                        CreateUserPasswordRequestEvent.ChangePasswordRequest(
                                            binding.etcpOld.getText(),
                                            binding.etcpNewPassword.getText()
                                        )
                                    )
                                }
                            }
                        },
                        currentScreen = getScreen()
                    )
                }
            }
        }
    }

    /**
     * The && chain short-circuits at the first failing check, so later fields keep their previous
     * error state. For example, with a blank old password only the old-password error is set, and
     * the new and confirm fields are not re-checked.
     */
    private fun dataIsValid(): Boolean {
        return if (isCreatePassword) {
            binding.etcpNewPassword.isValid() && validConfirmPassword()
        } else {
            validOldPassword() && binding.etcpNewPassword.isValid() && validConfirmPassword()
        }
    }

    /**
     * Always returns true in create mode without touching the field. Otherwise it sets or clears
     * the field's error, so a corrected entry loses its stale message.
     */
    private fun validOldPassword(): Boolean {
        var isValid = true
        val oldPassword = binding.etcpOld.getText()
        if (!isCreatePassword) {
            if (oldPassword.isBlank()) {
                binding.etcpOld.setLayoutError(getString(R.string.password_error_old_is_required))
                isValid = false
            } else {
                binding.etcpOld.setLayoutError(null)
            }
        }
        return isValid
    }


    /**
     * Blankness is checked before matching, so an empty confirmation shows "required" rather than
     * "not match". The comparison is exact, with no trimming: "abc" and "abc " do not match.
     */
    private fun validConfirmPassword(): Boolean {
        var isValid = true
        val uiModelPsswdConfirm = binding.etcpConfirm

        if (uiModelPsswdConfirm.getText().isBlank()) {
            uiModelPsswdConfirm.setLayoutError(getString(R.string.password_error_confirm_is_required))
            isValid = false
        } else if (binding.etcpNewPassword.getText() != uiModelPsswdConfirm.getText()) {
            uiModelPsswdConfirm.setLayoutError(getString(R.string.password_error_confirm_not_match))
            isValid = false
        } else {
            uiModelPsswdConfirm.setLayoutError(null)
        }
        return isValid
    }

    /**
     * Compared by name against the action navigation arg; only CHANGE_TEMPORARY is checked
     * explicitly in setupViews.
     */
    enum class UserPasswordAction {
        CREATE, CHANGE, CHANGE_TEMPORARY
    }

}
