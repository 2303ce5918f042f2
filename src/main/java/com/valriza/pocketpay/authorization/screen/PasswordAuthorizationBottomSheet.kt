/*
 * A bottom sheet asks for a password, sends it to PAuthorizationViewModel, and tells a listener
 * the outcome when the sheet closes. createInstance sets the listener, enpass and num.
 * onCreateDialog subscribes to the view model's events, inflates the layout, expands the sheet and
 * wires the views. A button press posts an authorization request, and the matching response comes
 * back through the events observer to drive the loader, the error shake or the dismissal.
 * isSuccess is set only after a successful result, and onDismiss reads it to choose between
 * onAuthorize and onCancel.
 */
package com.valriza.pocketpay.authorization.screen

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.authorization.viewmodel.PAuthorizationEventRequest
import com.valriza.pocketpay.authorization.viewmodel.PAuthorizationEventResponse
import com.valriza.pocketpay.authorization.viewmodel.PAuthorizationViewModel
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.view.EditTextCreatePassword
import com.valriza.pocketpay.view.PasswordChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordAuthorizationBottomSheet : NavigationBottomSheet() {

    private val viewModel: PAuthorizationViewModel by viewModel()
    /**
     * Only ever assigned STATE_EXPANDED, which is then applied to the behavior; nothing reads it
     * otherwise.
     */
    private var lastState: Int? = null
    /**
     * Read by onDismiss to decide which listener callback fires; set only in
     * showAuthorizationSuccess.
     */
    private var isSuccess: Boolean = false
    private var loader: View? = null
    private var dialogView: View? = null
    /**
     * Cleared in onDismiss, so any later dismissal reaches no listener.
     */
    private var listener: PasswordAuthorizationListener? = null
    /**
     * When non-null, the button posts HasAuthorizationTandC and the forgot-password link is
     * hidden; num is then force-unwrapped on click, so it must be non-null too.
     */
    private var enpass: String? = null
    private var num: String? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private var tvForgotPassword: AppCompatTextView? = null
    private var ivLock: AppCompatImageView? = null
    private var etcp: EditTextCreatePassword? = null
    private var btnAuthorization: AppCompatButton? = null
    private var tvError: AppCompatTextView? = null
    /**
     * Created in onCreateDialog and used by setupViews to find the child views.
     */
    internal var dialog: BottomSheetDialog? = null

    companion object {

        @JvmStatic
        fun createInstance(
            enpass: String?,
            n: String?,
            listener: PasswordAuthorizationListener
        ): PasswordAuthorizationBottomSheet {
            // The values are stored in fields on the new instance rather than in a Bundle.
            val fragment = PasswordAuthorizationBottomSheet()
            fragment.listener = listener
            fragment.enpass = enpass
            fragment.num = n
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Registered with the fragment as lifecycle owner before the dialog exists. Each response
        // type routes to its handler, and showLoader comes from the base class.
        viewModel.events.observe(this, Observer {
            when (it) {
                PAuthorizationEventResponse.ShowLoader -> showLoader()
                PAuthorizationEventResponse.ShowLoaderHasAuthorization -> showAuthorizationLoader()
                is PAuthorizationEventResponse.HasAuthorization -> processAuthorizationResult(it.result)
                is PAuthorizationEventResponse.RequestResetPassword -> processRequestResetPassword(it.res)
                is PAuthorizationEventResponse.GeneratePassword -> processGeneratePassword(it.res)
                is PAuthorizationEventResponse.RequestResetPasswordLink -> processRequestResetPasswordLink(it.res)
            }
        })
        dialog = BottomSheetDialog(requireContext(), theme)
        dialogView =
            View.inflate(context, R.layout.bottom_sheet_password_authorization, null)
        // Sheet height is the display height minus 60dp converted to pixels. For example, a
        // 2000-pixel display where the conversion gives 180 yields 1820. The !! throws if the
        // fragment has no activity.
        val sheetHeight =
            (activity?.windowManager?.defaultDisplay?.height!! - ScreenUtils.convertDpToPixel(
                60f,
                context
            )).toInt()
        dialog!!.setContentView(
            dialogView!!, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                sheetHeight
            )
        )
        // Check whether the layout is already laid out, otherwise add change listener
        if (ViewCompat.isLaidOut(dialogView!!) && !dialogView!!.isLayoutRequested) {
            // The sheet container is found by the Material library's id, and
            // BottomSheetBehavior.from throws if that view has no bottom-sheet behavior.
            val bottomSheet: View? = dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet!!)
            lastState = BottomSheetBehavior.STATE_EXPANDED
            behavior.state = lastState as Int
            // With a peek height of 0 and collapse redirected to hidden, the sheet has no resting
            // collapsed position. Dragging it down hides it, and hiding reports through onDismiss.
            behavior.peekHeight = 0
            behavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Calls this fragment's onDismiss directly, so the listener is
                            // notified and the base class dismissal runs.
                            onDismiss(dialog!!)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // Views are looked up only after the behavior is configured; this is the same setup as
            // the deferred branch below.
            setupViews()
        } else {
            // Add the listener and remove when layout is done
            dialogView!!.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so the setup runs once, even though later
                    // layout passes would call it again.
                    v.removeOnLayoutChangeListener(this)
                    val bottomSheet: View? = dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    val behavior: BottomSheetBehavior<View> =
                        BottomSheetBehavior.from(bottomSheet!!)
                    lastState = BottomSheetBehavior.STATE_EXPANDED
                    behavior.state = lastState as Int
                    behavior.peekHeight = 0
                    behavior.setBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {

                        override fun onStateChanged(
                            bottomSheet: View,
                            newState: Int
                        ) {
                            when (newState) {
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                                }
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    onDismiss(dialog!!)
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })

                    setupViews()
                }
            })
        }

        // Logged every time the dialog is created.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowPassword, Bundle.EMPTY)
        return dialog!!
    }

    override fun onPause() {
        // Leaving the screen closes the sheet, and onDismiss then reports cancel unless a success
        // was already recorded.
        dismiss()
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Exactly one of the two callbacks fires, chosen by whether authorization succeeded before
        // the dismissal.
        if (isSuccess) {
            listener?.onAuthorize()
        } else {
            listener?.onCancel()
        }
        listener = null
        super.onDismiss(dialog)
    }

    private fun setupViews() {
        tvForgotPassword = dialog?.findViewById(R.id.tv_forgot_password)
        ivLock = dialog?.findViewById(R.id.iv_lock)
        etcp = dialog?.findViewById(R.id.etcp)
        btnAuthorization = dialog?.findViewById(R.id.btn_authorization)
        tvError = dialog?.findViewById(R.id.tv_error)
        loader = dialog?.findViewById(R.id.v_loader)
        loader?.gone()

        // The password text is read at click time and sent with or without the enpass and num
        // pair, depending on the flow chosen at creation.
        btnAuthorization?.setOnClickListener {
            if (enpass != null) {
                viewModel.postEvent(
                    PAuthorizationEventRequest.HasAuthorizationTandC(
                        etcp?.getText().toString(),
                        enpass!!, num!!
                    )
                )
            } else {
                viewModel.postEvent(PAuthorizationEventRequest.HasAuthorization(etcp?.getText().toString()))
            }
        }
        // In the enpass flow the link is hidden. Otherwise its label depends on whether the user
        // has a password, and both labels post the same reset-link request with the user's phone,
        // which must be non-null.
        if (enpass != null) {
            tvForgotPassword?.gone()
        } else {
            if (accountManager.currentUser.userPasswordConfig.hasPassword) {
                tvForgotPassword?.text = getString(R.string.forgot_password)
            } else {
                tvForgotPassword?.text = getString(R.string.without_password)
            }
            tvForgotPassword?.setOnClickListener {
                val phone = accountManager.currentUser.phone!!
                viewModel.postEvent(
                    PAuthorizationEventRequest.RequestResetPasswordLink(
                        phone
                    )
                )
            }
        }

        // Any edit clears a shown error so a new attempt starts clean.
        etcp?.setPasswordChangeListener(object :
            PasswordChangeListener {
            override fun onPasswordChange(text: String) {
                hideAuthorizationDenied()
            }
        })
    }

    /**
     * Each of these result handlers hides the loader first, then shows either the message or the
     * error through navCoordinator. The error branches assume the error is non-null.
     */
    private fun processRequestResetPassword(result: Result<String>) {
        hideLoader()
        if (result.isSuccess) {
            navCoordinator?.showMessage("Importante", result.result!!)
        } else {
            navCoordinator?.showError(result.error!!.errorMessage)
        }
    }

    private fun processRequestResetPasswordLink(result: Result<ForgottenPasswordLinkInfo>) {
        hideLoader()
        if (result.isSuccess) {
            val resetPasswordLinkInfo = result.result!!
            // The email is appended on its own line after the message.
            navCoordinator?.showMessage(
                resetPasswordLinkInfo.title,
                "${resetPasswordLinkInfo.message}\nCorreo: ${resetPasswordLinkInfo.email}",
                "\uD83D\uDCE7"
            )
        } else {
            navCoordinator?.showError(result.error!!.errorMessage)
        }
    }

    private fun processGeneratePassword(result: Result<String>) {
        hideLoader()
        if (result.isSuccess) {
            navCoordinator?.showMessage("¡Importante!", result.result!!)
        } else {
            navCoordinator?.showError(result.error!!.errorMessage)
        }
    }

    private fun showAuthorizationLoader() {
        loader?.visible()
        // X scales from 0 to full size while Y stays fixed, pivoting at the left edge, so the bar
        // grows left to right once per second and repeats until cleared.
        val anim = ScaleAnimation(0f, 1f, 1f, 1f, 0f, 0f)
        anim.fillAfter = true
        anim.duration = 1000
        anim.repeatCount = Animation.INFINITE
        loader?.startAnimation(anim)
    }

    private fun hideAuthorizationLoader() {
        // The animation stops at once, but the view stays visible for another 50 ms until
        // timerLoader hides it.
        loader?.clearAnimation()
        timerLoader.start()
    }

    private val timerError = object : CountDownTimer(2000, 2000) {
        override fun onFinish() {
        }

        override fun onTick(ms: Long) {
        }
    }

    private fun showAuthorizationDenied(errorMsg: String?) {
        // Falls back to a fixed message when the result carries none.
        tvError?.text = errorMsg ?: "Contraseña incorrecta"
        tvError?.visible()
        timerError.start()
        // Shifts 5 pixels either side of the start position for 70 ms. With 4 repeats in REVERSE
        // mode that makes 5 passes, 350 ms in all, and one animation object drives both the lock
        // icon and the error text.
        val animationShake =
            TranslateAnimation(-5.0f, 5.0f, 0.0f, 0.0f)
        animationShake.repeatMode = Animation.REVERSE
        animationShake.duration = 70
        animationShake.fillAfter = true
        animationShake.repeatCount = 4
        ivLock?.startAnimation(animationShake)
        tvError?.startAnimation(animationShake)
    }

    private fun hideAuthorizationDenied() {
        tvError?.text = null
        tvError?.gone()
    }

    private fun showAuthorizationSuccess() {
        // Must be set before dismiss, because dismissal runs onDismiss, which reads this flag.
        isSuccess = true
        dismiss()
    }

    /**
     * Fires onFinish once after 50 ms; start() is called from hideAuthorizationLoader on every
     * result.
     */
    private val timerLoader = object : CountDownTimer(50, 50) {
        override fun onFinish() {
            loader?.gone()
        }

        override fun onTick(ms: Long) {
        }
    }

    private fun processAuthorizationResult(result: Result<Boolean>) {
        // The loader is stopped for both success and failure before the result is acted on.
        hideAuthorizationLoader()
        if (result.isSuccess) {
            showAuthorizationSuccess()
        } else {
            showAuthorizationDenied(result.error?.errorMessage)
        }
    }
}
