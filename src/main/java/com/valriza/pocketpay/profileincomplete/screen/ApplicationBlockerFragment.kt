/*
 * Shows a blocking screen whose text, image and two buttons depend on the action name passed in
 * the navigation arguments: update the profile, validate the email, set or change a password, or
 * handle a password that is about to expire or has expired. onCreate parses the action and
 * subscribes to the view model's results. onViewCreated then runs one setup method for that
 * action, and button taps either post screen events for navigation or send requests to the view
 * model. In email mode a five-second timer posts a verification check, and each check result
 * restarts the timer, so polling runs from onResume until onStop cancels it. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.profileincomplete.screen

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentApplicationBlockerBinding
import com.valriza.pocketpay.profileincomplete.viewmodel.ApplicationBlockerEventRequest
import com.valriza.pocketpay.profileincomplete.viewmodel.ApplicationBlockerEventResult
import com.valriza.pocketpay.profileincomplete.viewmodel.ApplicationBlockerViewModel
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragment
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.validator.StringHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class ApplicationBlockerFragment : BaseFragment() {

    /**
     * Returns the same screen value for every action, so screen tracking does not tell the blocker
     * variants apart.
     */
    override fun getScreen(): ScreenEvent {
        return ProfileIncompleteFragmentName
    }

    private var _binding: FragmentApplicationBlockerBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, including
     * from the result observer or the timer path.
     */
    private val binding: FragmentApplicationBlockerBinding
        get() = _binding!!

    /**
     * args.action is a string that must exactly match the name of an ApplicationBlockerAction
     * constant.
     */
    private val args by navArgs<ApplicationBlockerFragmentArgs>()
    private val viewModel by viewModel<ApplicationBlockerViewModel>()

    /**
     * Holds the latest verification result. It decides whether the main button in email mode moves
     * on or opens the email change screen, and it starts false, so a tap before the first result
     * opens email change.
     */
    private var emailIsVerified: Boolean = false
    /**
     * Assigned in onCreate, before onViewCreated, onResume and onStop read it.
     */
    private lateinit var action : ApplicationBlockerAction

    // Polls the email verification status every 5 seconds
    private val counterIsEmailVerified = object : CountDownTimer(5000, 5000) {
        // The tick interval equals the total duration, so only onFinish matters.
        override fun onTick(millisUntilFinished: Long) {}
        // Posts a single check and does not restart itself. The IsEmailVerified result handler
        // restarts the timer.
        override fun onFinish() {
            viewModel.postEvent(ApplicationBlockerEventRequest.IsEmailVerified)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // valueOf throws IllegalArgumentException when the string matches no constant.
        action = ApplicationBlockerAction.valueOf(args.action)

        // Results are handled by type. ShowLoader only shows the loader, the change and resend
        // results hide it, and IsEmailVerified neither shows nor hides it, so polling runs without
        // a loader.
        viewModel.events.observe(this) { result ->
            when (result) {
                ApplicationBlockerEventResult.ShowLoader -> {
                    showLoader()
                }
                is ApplicationBlockerEventResult.ChangeEmail -> {
                    hideLoader()
                    if (result.result.isSuccess) {
                        // Rebuilds the message with the current user's email, in the same way as
                        // setupNeedValidateEmail, so the changed address appears.
                        val user = accountManager.currentUser
                        binding.tvMessage.text = StringHelper.getStringWithBold(
                            requireContext(),
                            getString(R.string.need_validate_email_message, user.email)
                        )
                        // The success payload is cast to Pair and its first and second strings are
                        // handed to showMessage. A non-Pair payload would throw
                        // ClassCastException.
                        navCoordinator?.showMessage(
                            (result.result.result as Pair<String, String>).first,
                            (result.result.result as Pair<String, String>).second
                        )
                    } else {
                        // The failure branch assumes error is non-null and throws if it is
                        // missing.
                        showError(
                            getString(R.string.ups_with_out_emoji),
                            result.result.error!!.errorMessage
                        )
                    }
                }
                is ApplicationBlockerEventResult.ResendEmail -> {
                    hideLoader()
                    if (result.result.isSuccess) {
                        navCoordinator?.showMessage(
                            "Reenviar Email",
                            "Se ha envíado el email de nuevo"
                        )
                    } else {
                        showError(
                            getString(R.string.ups_with_out_emoji),
                            result.result.error!!.errorMessage
                        )
                    }
                }
                is ApplicationBlockerEventResult.IsEmailVerified -> {
                    if(result.result.isSuccess){
                        // The success payload is cast to Boolean.
                        emailIsVerified = result.result.result as Boolean
                        // Once verified, the texts change in place and the resend button is
                        // hidden. The main button's existing listener now posts EmailVerified
                        // because the flag is true.
                        if(emailIsVerified) {
                            binding.tvTitle.text = "¡Felicidades! Tu email ha sido validado"
                            binding.tvMessage.text = "Gracias por validar tu email"
                            binding.btnCompleteInfo.text = "Ingresar a Swap"
                            binding.btnHelp.gone()
                        }
                    }
                    else {
                        // A failed check is treated as not verified.
                        emailIsVerified = false
                    }
                    // Cancelling before starting makes every result begin a fresh five-second
                    // wait, whether the check succeeded, failed or was already verified. For
                    // example, a check sent at 0 s that returns at 0.3 s leads to the next check
                    // at 5.3 s.
                    counterIsEmailVerified.cancel()
                    counterIsEmailVerified.start()
                }
            }
        }
        // The observer is registered before super.onCreate runs.
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent means container only supplies layout parameters; the
        // fragment adds the view itself.
        _binding = FragmentApplicationBlockerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A translation Z of 1 draws this view above sibling views that have lower elevation.
        ViewCompat.setTranslationZ(view, 1f)

        // Any action not listed here keeps the inflated layout as is, with no click listeners.
        when(action){
            ApplicationBlockerAction.NEED_UPDATE_PROFILE -> setupUpdateProfile()
            ApplicationBlockerAction.NEED_VALIDATE_EMAIL -> setupNeedValidateEmail()
            ApplicationBlockerAction.NEED_CHANGE_PASSWORD -> setupChangePassword()
            ApplicationBlockerAction.NEED_SET_PASSWORD -> setupSetPassword()
            ApplicationBlockerAction.PREVENT_EXPIRED_PASSWORD -> setupPreventExpiredPassword()
            ApplicationBlockerAction.CHANGE_EXPIRED_PASSWORD -> setupChangeExpiredPassword()
            else ->{}
        }
    }

    override fun onResume() {
        // Checks once right away on resume and then relies on the timer and result loop for later
        // checks.
        if(action == ApplicationBlockerAction.NEED_VALIDATE_EMAIL){
            viewModel.postEvent(ApplicationBlockerEventRequest.IsEmailVerified)
            counterIsEmailVerified.start()
        }
        super.onResume()
    }

    override fun onStop() {
        if(action == ApplicationBlockerAction.NEED_VALIDATE_EMAIL){
            // Stopping the timer halts polling while the screen is not visible. onResume starts it
            // again.
            counterIsEmailVerified.cancel()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed views alive.
        _binding = null
    }

    /**
     * Main button opens profile editing; help opens support tagged with the profile-incomplete
     * screen name.
     */
    private fun setupUpdateProfile() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowCompleteInfoAlert)
        binding.tvTitle.text = getString(R.string.profile_need_update_title)
        binding.tvMessage.text = getString(R.string.profile_need_update_message)
        binding.ivPolice.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_need_update_profile
            )
        )
        binding.btnCompleteInfo.text = getString(R.string.profile_need_update_text_button)
        binding.btnCompleteInfo.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.GoCompleteInfo)
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowEditProfile)
        }
        binding.btnHelp.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.HelpCompleteInfo)
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowSupport(
                SCREEN_NAME_PROFILE_INCOMPLETE, accountManager.currentUser
            ))
        }
    }

    /**
     * Sends the password screen in CHANGE_TEMPORARY mode, unlike the expiry flows, which use
     * CHANGE.
     */
    private fun setupChangePassword() {

        binding.tvTitle.text = getString(R.string.password_need_change_title)
        binding.tvMessage.text = getString(R.string.password_need_change_message)
        binding.btnCompleteInfo.text = getString(R.string.password_button_need_change_message)
        binding.ivPolice.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_need_update_profile
            )
        )
        binding.btnCompleteInfo.setOnClickListener {
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowPassword(action = CreateUserPasswordFragment.UserPasswordAction.CHANGE_TEMPORARY))
        }
        binding.btnHelp.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.HelpCompleteInfo)
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowSupport(
                SCREEN_NAME_CHANGE_PASSWORD, accountManager.currentUser
            ))
        }
    }

    /**
     * Sends the password screen in CREATE mode; help is tagged with the create-password screen
     * name.
     */
    private fun setupSetPassword() {
        binding.tvTitle.text = getString(R.string.password_need_set_title)
        binding.tvMessage.text = getString(R.string.password_need_set_message)
        binding.btnCompleteInfo.text = getString(R.string.password_button_need_set_message)
        binding.ivPolice.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_need_update_profile
            )
        )
        binding.btnCompleteInfo.setOnClickListener {
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowPassword(action = CreateUserPasswordFragment.UserPasswordAction.CREATE))
        }
        binding.btnHelp.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.HelpCompleteInfo)
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowSupport(
                SCREEN_NAME_CREATE_PASSWORD, accountManager.currentUser
            ))
        }
    }

    /**
     * The message embeds the current user's email. The main button's result depends on
     * emailIsVerified at tap time, and the second button becomes a resend-email button.
     */
    private fun setupNeedValidateEmail() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowAlertValidateEmail)
        val user = accountManager.currentUser
        binding.tvTitle.text = getString(R.string.need_validate_email_title)
        binding.tvMessage.text = StringHelper.getStringWithBold(
            requireContext(),
            getString(R.string.need_validate_email_message, user.email)
        )
        binding.ivPolice.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_need_validate_email
            )
        )
        binding.btnCompleteInfo.text = getString(R.string.need_validate_email_text_button)
        binding.btnCompleteInfo.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ChangeEmailButton)
            // Before verification this button leads to changing the email; after verification it
            // lets the user continue.
            if (emailIsVerified) {
                postScreenEvent(ProfileIncompleteFragmentEvent.EmailVerified)
            } else {
                showChangeEmailDialog()
            }

        }

        binding.btnHelp.text = getString(R.string.need_validate_email_text_second_button)
        binding.btnHelp.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ResendMailButton)
            // The resend outcome arrives later as a ResendEmail result in the observer.
            viewModel.postEvent(ApplicationBlockerEventRequest.ResendEmail)
        }
    }

    /**
     * Advance notice: the main button changes the password, and the second button postpones the
     * reminder instead of opening support.
     */
    private fun setupPreventExpiredPassword() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowAlertPasswordChange5)
        binding.tvTitle.text = getString(R.string.password_change_notice_title)
        binding.tvMessage.text = getString(R.string.password_change_notice_message)
        binding.btnCompleteInfo.text = getString(R.string.password_button_need_change_message)
        binding.btnHelp.text = getString(R.string.password_change_notice_remember_btn)
        binding.ivPolice.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_need_update_profile
            )
        )
        binding.btnCompleteInfo.setOnClickListener {
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowPassword(action = CreateUserPasswordFragment.UserPasswordAction.CHANGE))
        }
        binding.btnHelp.setOnClickListener {
            // Initializes the preferences manager before getInstance is used. It then stores the
            // current time in epoch milliseconds as the remember-later date before RememberLater
            // is posted.
            SharedPreferencesManager.initialize(requireContext())
            SharedPreferencesManager.getInstance().setRememberExpiredPasswordDate(Date().time)
            postScreenEvent(ProfileIncompleteFragmentEvent.RememberLater)
        }
    }

    /**
     * Mandatory change: there is no remind-later choice, and the second button only reaches
     * support.
     */
    private fun setupChangeExpiredPassword() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowAlertPasswordChange6)
        binding.tvTitle.text = getString(R.string.password_change_mandatory_title)
        binding.tvMessage.text = getString(R.string.password_change_mandatory_message)
        binding.btnCompleteInfo.text = getString(R.string.password_button_need_change_message)
        binding.ivPolice.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_need_update_profile
            )
        )

        binding.btnCompleteInfo.setOnClickListener {
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowPassword(action = CreateUserPasswordFragment.UserPasswordAction.CHANGE))
        }
        binding.btnHelp.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.HelpCompleteInfo)
            postScreenEvent(ProfileIncompleteFragmentEvent.ShowSupport(
                SCREEN_NAME_EXPIRED_PASSWORD, accountManager.currentUser
            ))
        }
    }

    private fun showChangeEmailDialog() {
        // Opens the email change screen through a screen event and does not show a local dialog.
        postScreenEvent(ProfileIncompleteFragmentEvent.ShowEmail)
    }

    companion object {
        /**
         * Each screen name is sent with the current user to the support screen to identify which
         * blocker the request came from.
         */
        private const val SCREEN_NAME_PROFILE_INCOMPLETE = "Perfil Incompleto"
        private const val SCREEN_NAME_CHANGE_PASSWORD = "Cambio de contraseña"
        private const val SCREEN_NAME_CREATE_PASSWORD = "Crear contraseña"
        private const val SCREEN_NAME_EXPIRED_PASSWORD = "Contraseña expirada"
    }
}
