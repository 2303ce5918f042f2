/*
 * Drives the re-login screen for the account already on the device. On view creation it shows
 * either an expired-session explanation or the login setup. Login setup shows masked user details,
 * starts authorization at once and asks the view model for the last session. View-model states are
 * observed from onCreate and routed through processEvent to handlers that hide the loader and
 * navigate through navCoordinator. The binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.valriza.pocketpay.login.screen

import android.os.Bundle
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.SplashActivity
import com.valriza.pocketpay.api.parse.controller.ExceptionUtils
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentLoginSessionBinding
import com.valriza.pocketpay.login.viewmodel.EventLoginSession
import com.valriza.pocketpay.login.viewmodel.LoginSessionViewModel
import com.valriza.pocketpay.login.viewmodel.LoginSessionViewState
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.NumberViewCoordinator
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.maskedEmail
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject

class LoginSessionFragment : BaseFragment(), OnDismissListener {

    private var _binding: FragmentLoginSessionBinding? = null
    /**
     * Throws if read while _binding is null, i.e. before onCreateView or after onDestroyView, so
     * every caller must run while the view exists.
     */
    private val binding get() = _binding!!
    private var viewCoordinator: NumberViewCoordinator? = null
    private val fingerCapability: IFingerCapability by inject()
    private val loginSessionViewModel: LoginSessionViewModel by inject()
    private val authorizationManager: IAuthorizationManager by inject()
    private val configPlatform: IGetPlatformConfigUseCase by inject()
    private val args: LoginSessionFragmentArgs by navArgs()
    /**
     * Read once on first use, so later changes to accountManager.currentUser are not seen by this
     * fragment instance.
     */
    private val user: User by lazy { accountManager.currentUser }
    /**
     * Only showExplanation reads this, so the config is fetched only when the explanation is
     * shown.
     */
    private val config: PlatformConfiguration by lazy { configPlatform.getPlatformConfig()  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered with the fragment as lifecycle owner in onCreate, so it is
        // added once per fragment instance rather than once per recreated view.
        loginSessionViewModel.events.observe(this) { processEvent(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoginSessionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument alone chooses the start state; the explanation path reaches
        // setupLogin later through btnAction.
        if (args.showExpiredExplanation)
            showExplanation()
        else
            setupLogin()
    }

    override fun onResume() {
        super.onResume()
        // The PIN field only gets focus and the keyboard when fingerprint login is not both
        // available and enabled; the 100 ms postDelayed runs this after the current view work has
        // been handled.
        if (!shouldShowFinger()) {
            val nip = requireView().findViewById<View>(R.id.ed1)
            nip.postDelayed({
                KeyboardUtils.show(nip)
                nip.requestFocus()
            }, 100)
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        // This menu opens from the options button, which setupLogin registers for context menus.
        requireActivity().menuInflater.inflate(R.menu.menu_login_session, menu)
    }

    /**
     * Returning true marks the item as handled; false lets other handlers receive it.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> {
                loginSessionViewModel.processEvent(EventLoginSession.Logout)
                return true
            }
            R.id.menu_contact_support -> {
                navCoordinator?.showSupport(getScreen().toString())
                return true
            }

            else -> return false
        }
    }

    private fun showExplanation() {
        // Whole minutes by integer division, for example 900000 ms gives 15 and 90000 ms gives 1.
        val tf: Long = config.sessionTimeInMs / 60000
        // Without a first name, setupLogin handles it and redirects to the splash screen.
        val firstName = user.firstName ?: return setupLogin()
        binding.tvBody.text = getString(R.string.body_session_explanation, firstName, tf.toString())
        // Continuing hides the explanation and starts the normal login flow.
        binding.btnAction.setOnClickListener { setupLogin() }
        binding.clExplanation.visibility = VISIBLE
        binding.btnAuthorize.visibility = GONE
    }

    private fun setupLogin() {
        binding.clExplanation.visibility = GONE
        binding.btnAuthorize.visibility = VISIBLE
        // Both a first name and an email are required; without them the app restarts at the splash
        // screen and this activity is finished.
        if (user.firstName != null && user.email != null) {
            loadUserImage(user.imageProfileURL)
            binding.username.text = user.getMaskedName()
            // If maskedEmail yields null, the email view is hidden instead of showing an empty
            // value.
            user.email!!.maskedEmail()?.let { binding.email.text = it } ?: run { binding.email.visibility = GONE }
            binding.root.invalidate()
            registerForContextMenu(binding.options)
            binding.options.setOnClickListener { requireActivity().openContextMenu(it) }
            binding.btnAuthorize.setOnClickListener { authorize() }
            // Authorization starts as soon as login is set up; btnAuthorize lets the user start it
            // again if it did not succeed.
            authorize()
            // The answer comes back as ResultGetLastSession and is shown by showLastSession.
            loginSessionViewModel.processEvent(EventLoginSession.GetLastSession)
        } else {
            SplashActivity.startActivity(requireActivity())
            requireActivity().finish()
        }
    }

    private fun authorize() {
        // Only a successful authorization records the last session; the view model then replies
        // with ResultSetLasSession, which navigates onward. A refusal leaves the screen as it is.
        authorizationManager.authorizeLogin(this, object : AuthorizationCallback {
            override fun onAuthorize(authorized: Boolean) {
                if (authorized)
                    loginSessionViewModel.processEvent(EventLoginSession.SetLastSession)
            }
        }, true)
    }

    private fun processEvent(event: LoginSessionViewState) {
        when (event) {
            is LoginSessionViewState.Loading -> showLoader()
            is LoginSessionViewState.ResultLogin -> processResultEvent(event)
            is LoginSessionViewState.ResultForgotPin -> processForgotPin(event)
            is LoginSessionViewState.Logout -> sentToLogin()
            is LoginSessionViewState.ResultGetLastSession -> showLastSession(event.lastSession)
            is LoginSessionViewState.ResultSetLasSession -> processSetLastSessionResult()
        }
    }

    /**
     * Ends the flow that authorize started: the last session has been stored, so the successful
     * login is reported.
     */
    private fun processSetLastSessionResult() {
        hideLoader()
        navCoordinator?.onScreenEvent(LoginSessionFragmentEvent.LoginSessionSuccessful)
    }

    /**
     * If the view is already gone, nothing is shown.
     */
    private fun showLastSession(lastSession: String){
        view?.let {
            val lastSessionSnackbar = Snackbar.make(
                it,
                getString(
                    R.string.last_session,
                    lastSession
                ),
                Snackbar.LENGTH_LONG,
            )
            lastSessionSnackbar.setBackgroundTint(resources.getColor(R.color.primary_color))
            (lastSessionSnackbar.view.layoutParams as FrameLayout.LayoutParams).gravity =
                Gravity.TOP
            lastSessionSnackbar.view.layoutParams =
                lastSessionSnackbar.view.layoutParams as FrameLayout.LayoutParams
            lastSessionSnackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
            lastSessionSnackbar.show()
        }
    }

    private fun sentToLogin() {
        navCoordinator?.onScreenEvent(LoginSessionFragmentEvent.LogoutSuccessful)
    }


    /**
     * Title and message both follow result.isSuccess; the third argument is a fixed string passed
     * to showMessage.
     */
    private fun processForgotPin(event: LoginSessionViewState.ResultForgotPin) {
        hideLoader()
        val message = if (event.result.isSuccess)
            getString(R.string.success_email_sent_nip)
        else
            getString(R.string.error_sending_pin)
        val title = if (event.result.isSuccess) "PIN" else getString(R.string.uh_something_were_wrong)
        navCoordinator?.showMessage(
            title,
            message,
            "\uD83D\uDD12",
        )
    }

    /**
     * On failure the error is checked for an invalid session, entered digits are cleared, and its
     * message is shown; a failed result is expected to carry a non-null error.
     */
    private fun processResultEvent(event: LoginSessionViewState.ResultLogin) {
        hideLoader()
        if (event.result.isSuccess) {
            navCoordinator?.onScreenEvent(LoginSessionFragmentEvent.LoginSessionSuccessful)
        } else {
            event.result.error?.let {
                ExceptionUtils.checkIfConsistsOfInvalidSession(requireActivity(), it)
            }
            viewCoordinator?.clear()
            showError(getString(R.string.uh_something_were_wrong), event.result.error!!.errorMessage)
        }
    }

    private fun loadUserImage(imageProfileURL: String?) {
        // Pixel size of the profile image; the background circles are drawn 68 dp larger, for
        // example 200 px plus 136 px at density 2 gives 336 px.
        val dimen = resources.getDimension(R.dimen.size_profile_enter_session).toInt()
        Picasso.get().load(imageProfileURL)
            .placeholder(R.drawable.ic_user_single_bg)
            .transform(ImageUtils.RoundTransformation)
            .resize(dimen, dimen).centerCrop().into(binding.imageProfile)
        // Reassigning the params after editing the width and height applies the new size to the
        // view.
        val backgroundCircles = requireView().findViewById<ImageView>(R.id.background_circles)
        with (backgroundCircles.layoutParams) {
            width = dimen + ScreenUtils.convertDpToPixel(68f, requireContext()).toInt()
            height = dimen + ScreenUtils.convertDpToPixel(68f, requireContext()).toInt()
            backgroundCircles.layoutParams = this
        }
    }

    /**
     * True only when the device supports fingerprint and the user has turned on paying with finger
     * in preferences.
     */
    private fun shouldShowFinger(): Boolean =
        fingerCapability.isFingerprintCapable(requireContext()) && SharedPreferencesManager.getInstance(requireContext()).payWithFinger


    /**
     * Its string form is sent with the support request from the context menu.
     */
    override fun getScreen(): ScreenEvent = LoginSessionFragmentName

    /**
     * Dismissing a dialog needs no action on this screen.
     */
    override fun onDismissDialog(tag: String?) {
    }
}
