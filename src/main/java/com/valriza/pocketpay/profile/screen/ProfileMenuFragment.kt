/*
 * Shows the user's profile menu: name, limit message, last-session line, a round profile photo and
 * a status row whose icon and tap action depend on the user's profile status. onCreateView
 * inflates the binding, observes view-model replies, reads the argument flag and fills every view
 * through setupViews. onResume reloads user data on the io scheduler and redraws on the main
 * thread, and a UserChangedEvent from the refresh channel redraws as well. Taps become screen
 * events or navigation, and editing the profile first passes through the authorization manager.
 */
package com.valriza.pocketpay.profile.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.alerts.AlertEnum
import com.valriza.pocketpay.alerts.ISharePromoCodeDialog
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.api.parse.model.User.StatusMessageProfile
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.databinding.FragmentProfileMenuBinding
import com.valriza.pocketpay.dialog.AlertOverlapDialog
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.event.UserChangedEvent
import com.valriza.pocketpay.profile.viewmodel.ProfileRequestEvent
import com.valriza.pocketpay.profile.viewmodel.ProfileResponseEvent
import com.valriza.pocketpay.profile.viewmodel.ProfileViewModel
import com.valriza.pocketpay.utils.EventBusManager
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.IntentUtils
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class ProfileMenuFragment : ToolbarFragment(), ISharePromoCodeDialog, AlertOverlapDialog.DismissDialogTag {

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws, for example from a late reload callback.
     */
    private var _binding: FragmentProfileMenuBinding? = null
    val binding: FragmentProfileMenuBinding
        get() {
            return _binding!!
        }
    /**
     * Dismissed after a promo code is submitted; the null check skips dismissal when no dialog is
     * held.
     */
    private var alert: AlertOverlapDialog? = null
    private val viewmodel: ProfileViewModel by viewModel()
    /**
     * Copied from the SHOW_STATUS_MESSAGE argument in onCreateView and consumed once in
     * onViewCreated.
     */
    private var shouldShowPromoCodeAlert = false

    override fun getScreen(): ScreenEvent =
        ProfileMenuFragmentName

    /**
     * Holds the latest reloadUserInfo request so onStop can cancel it.
     */
    private var subscription: Subscription? = null

    private val authorizationManager: IAuthorizationManager by inject()

    companion object {
        // Argument key; when true, the status row's click action fires once as soon as the view
        // exists.
        const val SHOW_STATUS_MESSAGE = "SHOW_STATUS_MESSAGE"
        const val TAG = "ProfileMenuFragment"

        @JvmStatic
        fun newInstance(): ProfileMenuFragment {
            return ProfileMenuFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileMenuBinding.inflate(inflater, container, false)

        // Bound to the view lifecycle, so the observer stops with the view; only GetLastSession
        // replies are handled and other event types are ignored.
        viewmodel.getEvents().observe(viewLifecycleOwner) { event ->
            if (event is ProfileResponseEvent.GetLastSession)
                binding.tvLastSession.text =
                    getString(R.string.last_session, event.lastSession)
        }

        // A missing bundle gives null, which falls back to false.
        arguments?.getBoolean(SHOW_STATUS_MESSAGE, false).also {
            shouldShowPromoCodeAlert = it ?: false
        }
        // Runs here, on every resume and after each user change, so it must tolerate repetition;
        // each call resets texts, image and listeners.
        setupViews()
        // Paired with the unregister in onDestroyView, so event delivery matches the view's
        // lifetime; onEventMainThread is the receiver.
        EventBusManager.REFRESH_CHANNEL.register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Profile)
        // Clearing the flag and removing the argument keeps a recreated view from replaying the
        // click; callOnClick does nothing when no listener is attached, as in the review case.
        if (shouldShowPromoCodeAlert) {
            shouldShowPromoCodeAlert = false
            arguments?.remove(SHOW_STATUS_MESSAGE)
            binding.llStatusMessage.callOnClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, so status and name follow the
        // latest user data.
        reloadUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.REFRESH_CHANNEL.unregister(this)
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Cancels an unfinished reload so its success callback, which touches the binding and the
        // activity, does not run after the fragment has stopped.
        if (subscription != null && subscription?.isUnsubscribed == false) {
            subscription?.unsubscribe()
        }
    }

    override fun onClickSpan(alertEnum: AlertEnum) {
        // Do Nothing
    }

    override fun onClickedPrimaryButtonWithText(alertEnum: AlertEnum, text: String) {
        // Identity comparison works because enum constants are single instances; only the
        // EnterPromo alert forwards its text to the activity for validation.
        if (alertEnum === AlertEnum.EnterPromo) {
            (activity as MainActivity).validatePromoCode(text)
            if (alert != null) {
                alert?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onClickedPrimaryButton(alertEnum: AlertEnum) {
        // Do Nothing
    }

    override fun onClickedSecondaryButton(alertEnum: AlertEnum) {
        // Do Nothing
    }

    override fun onDismissDialog(tag: String?) {
        // Do Nothing
    }

    /**
     * Both dialog callbacks reuse the same actions as the on-screen controls.
     */
    override fun sharePromoCode() {
        onClickSharePromoCode()
    }

    override fun verifyAccount() {
        postScreenEvent(ProfileMenuFragmentEvent.OnClickValidateIdentity)
    }

    fun onClickSharePromoCode() {
        // The share text comes from the current user's profile config; the activity null check
        // skips sharing when the fragment is detached.
        val messageShare = accountManager.currentUser.userProfileConfig.messageShare
        activity?.startActivity(IntentUtils.createIntentSharePromoCode(messageShare))
    }

    /**
     * Receives UserChangedEvent from the refresh channel and rebuilds all views from the current
     * user.
     */
    fun onEventMainThread(event: UserChangedEvent) {
        setupViews()
    }

    private fun reloadUserInfo() {
        // reloadUserData runs on the io scheduler and its result is delivered on the main thread;
        // the Result content is not inspected, so any success redraws.
        val single = Single.create<Result<User>> { subscriber ->
            subscriber.onSuccess(accountManager.reloadUserData())
        }.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )

        // Replaces any earlier subscription reference; errors are only logged, leaving the views
        // with the data already shown.
        subscription = single.subscribe({
            updateView()
            (activity as MainActivity).reloadUserFinish()
        },
            { e: Throwable -> Timber.e(e, "Error reloading user") })
        // Draws at once from the cached user, so the screen is filled while the reload runs; it is
        // drawn again when the reload finishes.
        setupViews()
    }


    private fun showSwapKey() {
        postScreenEvent(ProfileMenuFragmentEvent.OnClickSwapKey)
    }


    private fun setupViews() {
        setupToolbar(getString(R.string.my_profile), R.color.black, null)
        val currentUser: User = accountManager.currentUser
        binding.textLimit.text = currentUser.userProfileConfig.limitMessage
        // The reply arrives asynchronously through the observer registered in onCreateView, which
        // fills tvLastSession.
        viewmodel.postValue(ProfileRequestEvent.GetLastSession)
        setupStatusMessageProfile()
        binding.profileName.text = "${currentUser.firstName} ${currentUser.lastName}"
        // Deferred until just before the next draw so clProfileImage has a measured height; before
        // layout, profileImageSize would be 0.
        binding.clProfileImage.doOnPreDraw { view ->
            try {
                val url: String? = currentUser.imageProfileURL
                Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_user_single_bg)
                    .transform(ImageUtils.RoundTransformation)
                    .resize(profileImageSize, profileImageSize)
                    .centerCrop()
                    .into(binding.imageProfile)
                // The circles background is the photo size plus 68dp on each axis; a 400px
                // container gives a 180px photo and, at density 2, a 316px square.
                val layoutParams = binding.backgroundCircles.layoutParams
                layoutParams.width =
                    profileImageSize + ScreenUtils.convertDpToPixel(68f, context).toInt()
                layoutParams.height =
                    profileImageSize + ScreenUtils.convertDpToPixel(68f, context).toInt()
                binding.backgroundCircles.layoutParams = layoutParams
                binding.imageCamera.setImageResource(R.drawable.ic_edit_profile)
            } catch (e: Exception) {
                Timber.e(e, "Unable to fetch image for user %s", currentUser.username)
            }
        }

        // Listeners are reattached on each redraw; setting one replaces the previous, so taps are
        // not handled twice.
        setupOnClicks()
    }

    private fun setupOnClicks() {
        binding.imageCamera.setOnClickListener { editProfile() }
        binding.imageProfile.setOnClickListener { editProfile() }
        binding.security.setOnClickListener { onClickSecurity() }
        binding.help.setOnClickListener { onClickHelp() }
        binding.promotions.setOnClickListener { onClickPromotions() }
        binding.accountCards.setOnClickListener { onCardsClick() }
        binding.swapKey.setOnClickListener { showSwapKey() }
        binding.qr.setOnClickListener { onShowQR() }
    }

    private fun onShowQR() {
        postScreenEvent(ProfileMenuFragmentEvent.OnClickShowQR)
    }

    private fun onCardsClick() {
        // Opens the cards feature at its start URI with no arguments.
        navCoordinator?.navigateToGraph(Features.MY_CARDS.startUri, null)
    }

    private fun onClickPromotions() {
        postScreenEvent(ProfileMenuFragmentEvent.OnClickEnterPromoCode)
    }

    private fun onClickHelp() {
        // The help event is sent only while attached to an activity.
        if (activity != null) {
            navCoordinator?.onScreenEvent(ProfileMenuFragmentEvent.OnClickHelp)
        }
    }

    private fun onClickSecurity() {
        navCoordinator?.onScreenEvent(ProfileMenuFragmentEvent.OnClickSecuritySection)
    }

    private fun editProfile() {
        // Editing opens only after authorizeAction reports success; a denied result does nothing.
        authorizationManager.authorizeAction(this, object : AuthorizationCallback {
            override fun onAuthorize(authorized: Boolean) {
                if (authorized) {
                    navCoordinator?.onScreenEvent(
                        ProfileMenuFragmentEvent.OnClickEditProfile
                    )
                }
            }
        }, getScreen())
    }

    /**
     * 45% of the container height with truncating integer division: a height of 333 gives 14985 /
     * 100 = 149.
     */
    internal val profileImageSize: Int
        get() = binding.clProfileImage.height * 45 / 100

    private fun setupStatusMessageProfile() {
        val currentUser: User = accountManager.currentUser
        binding.textTag.text =
            currentUser.userProfileConfig.profileMessageShort
        // The row is made visible first, then hidden only by the empty status; a null status
        // leaves it visible with its previous listener and icon.
        binding.profileName.visible()
        binding.llStatusMessage.visible()
        when (currentUser.userProfileConfig.statusMessageProfile) {
            StatusMessageProfile.empty -> binding.llStatusMessage.gone()
            StatusMessageProfile.not_verified -> {
                binding.llStatusMessage.setOnClickListener {
                    postScreenEvent(ProfileMenuFragmentEvent.OnClickValidateIdentity)
                }
                binding.ivStatusMessage.setImageResource(R.drawable.ic_atention)
            }
            StatusMessageProfile.review -> {
                // Clears any earlier listener so tapping a row under review does nothing.
                binding.llStatusMessage.setOnClickListener(null)
                binding.ivStatusMessage.setImageResource(R.drawable.ic_inreview)
            }
            StatusMessageProfile.tag -> {
                binding.llStatusMessage.setOnClickListener {
                    AnalyticsEvents.LogEvent(
                        AnalyticsEvents.Event.ShowShareSwap
                    )
                    // Shows the full profile message; OK shares the promo code, while cancel and
                    // dismiss do nothing.
                    val alert: MessageDialog =
                        MessageDialog.createInstance(
                            getString(R.string.title_alert_promo_information),
                            currentUser.userProfileConfig.profileMessageComplete,
                            "\uD83D\uDC99",
                            object : MessageDialog.MessageDialogListener {
                                override fun onOkClicked() {
                                    onClickSharePromoCode()
                                }

                                override fun onCancelClicked() {
                                    // Do Nothing
                                }

                                override fun onDismiss() {
                                    // Do Nothing
                                }
                            },
                            getString(R.string.share_code),
                            true, getString(R.string.later)
                        )
                    // Uses the activity's fragment manager and this fragment's tag; checkNotNull
                    // throws IllegalStateException if the fragment is detached.
                    alert.show(checkNotNull(activity?.supportFragmentManager), tag)
                }
                binding.ivStatusMessage.setImageResource(R.drawable.ic_share)
            }
            null -> Unit
        }
    }

    /**
     * Redraws everything by delegating to setupViews.
     */
    private fun updateView() {
        setupViews()
    }
}
