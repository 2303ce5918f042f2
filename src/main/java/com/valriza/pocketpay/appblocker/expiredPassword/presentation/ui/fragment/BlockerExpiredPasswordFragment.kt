/*
 * Shows a blocking screen about the user's password, in one of two modes chosen by the navigation
 * argument "action". The mode decides whether the close icon appears, which analytics event is
 * logged and which screen name is reported. Tapping the action button asks
 * ExpiredPasswordViewModel for a reset using the current user's phone. It then locks the button
 * behind a 60-second countdown. The view model's events show the loader, then either a success
 * sheet that can open an email app or an error. The timer is cancelled in onDestroyView before the
 * binding is cleared.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.appblocker.expiredPassword.model.BlockerExpiredPassword
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.navigation.ExpirePasswordEvent
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.dialog.IResetPassworSucess
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.dialog.ResetPasswodSuccessDialog
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.viewmodel.ExpiredPasswordResponseEvent
import com.valriza.pocketpay.appblocker.expiredPassword.presentation.viewmodel.ExpiredPasswordViewModel
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentBlockerExpiredPasswordBinding
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class BlockerExpiredPasswordFragment : BaseFragment() {

    private lateinit var action: BlockerExpiredPassword
    private val args: BlockerExpiredPasswordFragmentArgs by navArgs()
    private val expiredPasswordViewModel: ExpiredPasswordViewModel by viewModel()
    private var _binding: FragmentBlockerExpiredPasswordBinding? = null
    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; outside that
     * window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf needs the exact name of a BlockerExpiredPassword constant and throws
        // IllegalArgumentException otherwise; parsing here sets action before onViewCreated reads
        // it.
        action = BlockerExpiredPassword.valueOf(args.action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockerExpiredPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Analytics
        when (action) {
            BlockerExpiredPassword.PreventExpiredPassword -> {
                // Remember when the blocker was shown
                SharedPreferencesManager.initialize(requireContext())
                // Saves the current time in epoch milliseconds.
                SharedPreferencesManager.getInstance().setRememberExpiredPasswordDate(Date().time)

                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowAlertPasswordChange5)
            }
            BlockerExpiredPassword.ExpiredPassword -> {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowAlertPasswordChange6)
            }
        }

        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        expiredPasswordViewModel.responseEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                ExpiredPasswordResponseEvent.Loading -> showLoader()
                is ExpiredPasswordResponseEvent.ResetPasswordResponse -> {
                    hideLoader()

                    processResponse(event.result)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is nulled so that no later tick or finish touches the
        // cleared binding.
        countDownTimer.cancel()
        _binding = null
    }

    private fun setupViews() {

        binding.ivClose.run {
            setOnClickListener { exitBlocker() }
            // Only the PreventExpiredPassword mode can be closed; in ExpiredPassword mode the icon
            // is hidden.
            visibility = if (action == BlockerExpiredPassword.PreventExpiredPassword)
                View.VISIBLE else View.GONE
        }

        binding.btnAction.setOnClickListener {
            // Throws if the current user has no phone.
            val phone = accountManager.currentUser.phone!!
            expiredPasswordViewModel.resetPassword(phone)
            // The button is re-enabled only by the timer's onFinish, not by the response, so a
            // request can be sent at most once per 60 seconds.
            it.isEnabled = false
            startCountdown()
        }
    }

    private fun processResponse(result: Result<ForgottenPasswordLinkInfo>) {
        if (result.isSuccess) {
            // Show visual feedback
            showSuccessSheet()
        } else {
            // A failed result is expected to carry an error.
            showError(message = result.error!!.errorMessage)
        }
    }

    private fun showSuccessSheet() {
        val email = accountManager.currentUser.maskedEmail
        // Declared lateinit so the callback below can dismiss the dialog it is passed to.
        lateinit var dialog: ResetPasswodSuccessDialog
        dialog = ResetPasswodSuccessDialog.newInstance(email, object : IResetPassworSucess {
            override fun onAction() {
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                startActivity(intent)
            }
        })
        dialog.show(parentFragmentManager, "")
    }

    private fun exitBlocker() {
        postScreenEvent(ExpirePasswordEvent.CloseBlocker)
    }

    private fun startCountdown() {
        binding.tvCountdown.run {
            // Shows the full 60 before the first tick arrives.
            text = String.format(getString(R.string.blocker_password_countdown), COUNT_DOWN_TIME)
            visibility = View.VISIBLE
        }

        countDownTimer.start()
    }

    /**
     * A single timer is created with the fragment and restarted on each tap: 60 × 1000 = 60000 ms
     * in total, ticking every 1000 ms.
     */
    private val countDownTimer = object : CountDownTimer(
        (COUNT_DOWN_TIME * SECOND_UNIT_IN_MILIS),
        SECOND_UNIT_IN_MILIS
    ) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvCountdown.text = String.format(
                getString(R.string.blocker_password_countdown),
                millisUntilFinished / SECOND_UNIT_IN_MILIS
            )
        }

        override fun onFinish() {
            binding.btnAction.isEnabled = true
            binding.tvCountdown.visibility = View.GONE
        }
    }

    override fun getScreen(): ScreenEvent {
        return when (action) {
            BlockerExpiredPassword.PreventExpiredPassword -> BlockerPreventExpiredPasswordFragmentName
            BlockerExpiredPassword.ExpiredPassword -> BlockerExpiredPasswordFragmentName
        }
    }

    companion object {
        /**
         * One second in milliseconds, used for both the timer interval and the tick conversion.
         */
        private const val SECOND_UNIT_IN_MILIS = 1000L
        private const val COUNT_DOWN_TIME = 60
    }
}
