/*
 * Shows a non-cancelable bottom sheet that runs a token authorization through the view model and
 * reports the outcome to a listener when it closes. Once the view is laid out, it reads a device
 * session id and posts an Authorize request. Events from the view model then drive the loader
 * animation, the message text and the error display. A failed first attempt is retried once with
 * isFirst false. onDismiss picks one callback from the hasError and isSuccess flags, or cancel
 * when neither is set.
 */
package com.valriza.pocketpay.authorization.screen

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.authorization.viewmodel.TAuthorizationEventRequest
import com.valriza.pocketpay.authorization.viewmodel.TAuthorizationEventResponse
import com.valriza.pocketpay.authorization.viewmodel.TAuthorizationViewModel
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class TokenAuthorizationBottomSheet : NavigationBottomSheet() {

    private val viewModel: TAuthorizationViewModel by viewModel()

    private lateinit var deviceId: String

    private var tvMessage: AppCompatTextView? = null

    private var tvError: AppCompatTextView? = null

    private var loader: View? = null

    private var listener: TokenAuthorizationListener? = null

    /**
     * Set only by timerError after the error has been shown; onDismiss checks it before isSuccess,
     * so an error outranks a stored success.
     */
    private var hasError = false

    private var forPayment = false

    private var tkn: String = ""

    /**
     * Cleared in onPause, so a dismissal caused by leaving the screen reports cancel rather than
     * authorize.
     */
    private var isSuccess = false

    /**
     * When true, the first request already carries isFirst false, so a failure shows the error
     * without the retry; it also lets InitReAuthorize show the loader.
     */
    private var forceNewToken = false

    companion object {
        @JvmStatic
        fun createInstance(
            listener: TokenAuthorizationListener,
            forPayment: Boolean = false,
            forceNewToken: Boolean = false
        ): TokenAuthorizationBottomSheet {
            // The listener and flags are assigned straight to fields on the new instance, not
            // passed through arguments.
            return TokenAuthorizationBottomSheet().apply {
                this.listener = listener
                this.forPayment = forPayment
                this.forceNewToken = forceNewToken
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment itself owns this observer, registered before any view exists, so the
        // handlers reach views through nullable references; onDismiss removes it.
        viewModel.events.observe(this) {
            when (it) {
                TAuthorizationEventResponse.ShowAuthorizeLoader -> {
                    showAuthorizationLoader()
                }
                TAuthorizationEventResponse.GenerateToken -> {
                    showGenerateToken()
                }
                is TAuthorizationEventResponse.TokenGenerated -> {
                    showTokenGenerated(tkn = it.token)
                }
                is TAuthorizationEventResponse.ErrorGenerateToken -> {
                    showErrorToken()
                }
                is TAuthorizationEventResponse.Authorize -> {
                    processTokenAuthorized(event = it)
                }
                // The loader is shown for re-authorization only when a new token is forced;
                // unmatched events fall to the empty else branch.
                TAuthorizationEventResponse.InitReAuthorize -> {
                    if (forceNewToken) {
                        showAuthorizationLoader()
                    }
                }
                else -> {
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_token_authorization, container, false)
    }

    /**
     * Leaving the screen always dismisses the sheet, and onDismiss then reports cancel unless
     * hasError was already set.
     */
    override fun onPause() {
        isSuccess = false
        dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        setupViews(view)
        // The device session is read and the request is posted only after the view has a layout,
        // either now or on the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            deviceId = ConektaContext.getInstance(requireContext())
                .getDeviceSession(requireActivity())
            viewModel.postEvent(
                event = TAuthorizationEventRequest.Authorize(
                    isFirst = !forceNewToken,
                    deviceId = deviceId,
                    forPayment = forPayment
                )
            )
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout changes do not post a
                    // second Authorize request.
                    view.removeOnLayoutChangeListener(this)
                    deviceId = ConektaContext.getInstance(requireContext()).getDeviceSession(
                        requireActivity()
                    )
                    viewModel.postEvent(
                        event = TAuthorizationEventRequest.Authorize(
                            isFirst = !forceNewToken,
                            deviceId = deviceId,
                            forPayment = forPayment
                        )
                    )
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.events.removeObservers(this)
        // Exactly one callback fires, in the order error, then success, then cancel; clearing the
        // listener afterwards means a repeated dismiss calls nothing.
        if (hasError) {
            listener?.onError()
        } else if (isSuccess) {
            listener?.onAuthorize(token = tkn)
        } else {
            listener?.onCancel()
        }
        listener = null
        super.onDismiss(dialog)
    }

    /**
     * Setup views
     */
    private fun setupViews(view: View) {
        tvMessage = view.findViewById(R.id.tv_message)
        tvError = view.findViewById(R.id.tv_error)

        loader = view.findViewById(R.id.v_loader)
        loader?.gone()
    }

    private fun showAuthorizationLoader() {
        loader?.visible()

        // Scales X from 0 to 1 around the top-left pivot while Y stays at 1, so the loader grows
        // from left to right over one second and repeats without end.
        val rotateAnimation = ScaleAnimation(
            0.0f,
            1f,
            1f,
            1f,
            0f,
            0f
        )

        rotateAnimation.let {

            it.fillAfter = true
            it.duration = (1 * 1000).toLong()
            it.repeatCount = Animation.INFINITE
        }
        loader?.startAnimation(rotateAnimation)
    }

    /**
     * The animation stops at once, but timerLoader hides the loader view only 50 ms later.
     */
    private fun hideAuthorizationLoader() {
        loader?.clearAnimation()
        timerLoader.start()
    }

    private fun showGenerateToken() {
        tvMessage?.text = getString(R.string.token_message_generate)
    }

    /**
     * In payment mode, the generated token ends the sheet as a success; otherwise only the message
     * changes, and the flow waits for an Authorize event.
     */
    private fun showTokenGenerated(tkn: String) {
        if (forPayment) {
            this.tkn = tkn
            isSuccess = true
            dismiss()
        } else {
            tvMessage?.text = getString(R.string.token_message_generated)
        }
    }

    private fun showErrorToken() {
        tvMessage?.invisible()
        tvError?.visible()
        timerError.start()
    }

    private fun processTokenAuthorized(event: TAuthorizationEventResponse.Authorize) {
        val result = event.result
        // Success needs both the call to succeed and its boolean result to be true; when isSuccess
        // holds, result.result is asserted non-null.
        if (result.isSuccess && result.result!!) {
            tvMessage?.text = getString(R.string.token_message_generated)
            hideAuthorizationLoader()
            isSuccess = result.isSuccess
            tkn = event.token
            dismiss()
        } else {
            isSuccess = false
            // A failed first attempt retries once with isFirst false and the same device id; a
            // failed retry, or a forced first attempt, shows the error.
            if (event.isFirst) {
                tvMessage?.text = getString(R.string.token_message_second_time)
                viewModel.postEvent(TAuthorizationEventRequest.Authorize(false, deviceId, forPayment))
            } else {
                showErrorToken()
            }
        }

    }

    /**
     * A 50 ms timer that does nothing on each tick, used only to delay hiding the loader.
     */
    private val timerLoader = object : CountDownTimer(50, 50) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            loader?.gone()
        }
    }

    /**
     * Keeps the error visible for 2 seconds, then dismisses with hasError set so onDismiss calls
     * onError.
     */
    private val timerError = object : CountDownTimer(2000, 2000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            hasError = true
            dismiss()
        }
    }


}
