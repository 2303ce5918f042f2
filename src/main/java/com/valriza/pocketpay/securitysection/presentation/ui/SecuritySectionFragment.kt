/*
 * Shows the security and privacy screen and turns its row clicks into screen events for the flow
 * graph, or into a logout request to SecurityViewModel. Logout goes from a confirmation dialog to
 * logout(), which shows the loader and posts the request. The view model answers on its event
 * LiveData, observed from onCreate, and a Logout answer starts LoginIntroSwapActivity and hides
 * the loader. The view binding exists only between onCreateView and onDestroyView. The password
 * and beneficiary rows read accountManager's current user first.
 */
package com.valriza.pocketpay.securitysection.presentation.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSecuritySectionBinding
import com.valriza.pocketpay.securitysection.presentation.viewmodel.SecurityEvenRequest
import com.valriza.pocketpay.securitysection.presentation.viewmodel.SecurityEventResponse
import com.valriza.pocketpay.securitysection.presentation.viewmodel.SecurityViewModel
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragment
import com.valriza.pocketpay.utils.EventBusManager
import org.koin.android.ext.android.inject

class SecuritySectionFragment : ToolbarFragment() {

    /**
     * Backing field for the view binding. The binding getter throws if it is read outside the span
     * from onCreateView to onDestroyView.
     */
    private var _binding: FragmentSecuritySectionBinding? = null
    private val binding: FragmentSecuritySectionBinding
        get() = _binding!!

    private val viewModel: SecurityViewModel by inject()
    private val authorizationManager: IAuthorizationManager by inject()
    /**
     * True between onResume and onPause.
     */
    private var mIsResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner here, so one subscription is made per
        // fragment instance and it outlives each recreated view.
        viewModel.getSecurityEvents().observe(this) { event ->
            when (event) {
                is SecurityEventResponse.RemoveChannel -> {
                }

                SecurityEventResponse.ShowLoader -> showLoader()
                SecurityEventResponse.Logout -> {
                    // Starts the login activity, then hides the loader that logout() showed.
                    LoginIntroSwapActivity.startActivity(requireActivity())
                    hideLoader()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSecuritySectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SecurityAndPrivacy)
        setupToolbar(
            getString(R.string.security_privacy), R.color.black
        )
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
    }

    override fun onStop() {
        super.onStop()
        // Removes this fragment from the refresh channel each time it stops.
        EventBusManager.REFRESH_CHANNEL.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding must not be touched after this.
        _binding = null
    }

    private fun setupViews() {
        binding.tvSecurityVersion.text = getString(
            R.string.swap_version,
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        )
        binding.tvChangeEmail.setOnClickListener {
            postScreenEvent(SecuritySectionFragmentEvent.ChangeEmail)
        }

        binding.tvPassword.setOnClickListener {
            // Defers the click until the current user is available, because the action depends on
            // its password config.
            initUserIfNullThenContinueWith {
                val currentUser = accountManager.currentUser
                // hasPassword true picks CHANGE; false picks CREATE.
                val action = when {
                    currentUser.userPasswordConfig.hasPassword -> {
                        CreateUserPasswordFragment.UserPasswordAction.CHANGE
                    }

                    !currentUser.userPasswordConfig.hasPassword -> {
                        CreateUserPasswordFragment.UserPasswordAction.CREATE
                    }

                    else -> CreateUserPasswordFragment.UserPasswordAction.CHANGE
                }
                postScreenEvent(SecuritySectionFragmentEvent.OnClickPassword(action))
            }
        }

        binding.tvBeneficiaries.setOnClickListener {
            // A user who already has beneficiaries must pass authorizeAction first, and a refused
            // authorization posts nothing. A user without any opens the list directly.
            if (accountManager.currentUser.hasBeneficiaries) {
                authorizationManager.authorizeAction(this, object : AuthorizationCallback {
                    override fun onAuthorize(authorized: Boolean) {
                        if (authorized) {
                            postScreenEvent(SecuritySectionFragmentEvent.ShowBeneficiaries)
                        }
                    }
                }, getScreen())
            } else {
                postScreenEvent(SecuritySectionFragmentEvent.ShowBeneficiaries)
            }
        }

        binding.tvLogout.setOnClickListener {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.SignOut)
            showLogoutConfirmation()
        }
    }

    private fun showLogoutConfirmation() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.logout_title))
        // With cancelable set to false, back or an outside tap does not dismiss the dialog, so
        // only Yes (logout) or No (cancel) closes it.
        builder.setMessage(getString(R.string.confirmation_logout)).setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                logout()
            }.setNegativeButton(getString(R.string.No)) { dialog, _ ->
                dialog.cancel()
            }

        val alert = builder.create()
        // The button colors are applied in the show listener because the dialog's buttons are
        // available only once it is shown.
        alert.setOnShowListener {
            val positiveBtn: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_color
                )
            )

            val negativeBtn: Button = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        }

        alert.show()
    }

    private fun logout() {
        // The loader stays up until the view model answers with Logout, whose handler hides it.
        showLoader()
        viewModel.postEvent(SecurityEvenRequest.Logout)
    }

    /**
     * Names this screen to the flow graph. SecuritySectionGraph uses it as its start destination,
     * so a back press here ends the flow.
     */
    override fun getScreen(): ScreenEvent =
        SecuritySectionFragmentName
}
