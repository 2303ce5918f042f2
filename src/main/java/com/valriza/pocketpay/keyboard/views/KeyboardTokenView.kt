/*
 * Generates a payment token off the main thread and reports it to a listener. setupViews shows an
 * animated loader, runs generateTokenUseCase on the io scheduler and delivers its Result on the
 * main thread, where a success or a failed Result goes straight to the listener. Only when the
 * Single itself errors does the view build an internal error, hide the loader, show the message in
 * tvMessage and, after a one-second timer, pass that error to onError.
 */
package com.valriza.pocketpay.keyboard.views

import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.authorization.usecase.GenerateTokenUseCase
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.PaymentUserIntention
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The subscription passed in is replaced by the one that setupViews creates.
 */
class KeyboardTokenView(private val views: KeyboardTokenViews,
        private var tokenSubscription: Subscription?,
        private val generateTokenUseCase: GenerateTokenUseCase,
        private val deviceId: String,
        private val paymentUserIntention: PaymentUserIntention,
        private val listener: KeyboardTokenListener
) {

    /**
     * Set only in the error branch before timerError starts, so the !! in timerError.onFinish
     * holds.
     */
    private var tokenError: Error? = null

    fun setupViews(){
        showAuthorizationLoader()
        tokenSubscription = Single.create<Result<String>> {singleSubscriber ->
            val result = generateTokenUseCase.execute(true,deviceId)
            singleSubscriber.onSuccess(result)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isSuccess){
                        // The !! assumes a successful Result carries result and a failed one
                        // carries error.
                        listener.onSuccess(result.result!!, paymentUserIntention)
                    }else{
                        listener.onError(result.error!!, paymentUserIntention)
                    }
                },{
                    // Runs when the Single signals an error, such as an exception thrown by
                    // execute.
                    tokenError = Error.createInternalError("Ocurrió un error al generar el token", TARGET)
                    showError(tokenError!!)
                })
    }


    private fun showAuthorizationLoader(){
        views.loader.visible()
        // X scales from 0 to 1 while Y stays at 1, with the pivot at the left edge, so the loader
        // grows to full width once per second and then repeats.
        val scale = ScaleAnimation(0.toFloat(), 1.toFloat(), 1.toFloat(), 1.toFloat(), 0.toFloat(), 0.toFloat())
        scale.fillAfter = true
        scale.duration = 1000L
        scale.repeatCount = Animation.INFINITE
        views.loader.startAnimation(scale)
    }

    private fun hideAuthorizationLoader(){
        views.loader.clearAnimation()
        // The loader is set gone 50 ms after its animation is cleared.
        timerLoader.start()
    }

    private fun showError(error: Error){
        hideAuthorizationLoader()
        views.tvMessage.text = error.errorMessage
        timerError.start()
    }

    private val timerLoader = object : CountDownTimer(50L, 50L) {
        override fun onFinish() {
            views.loader.gone()
        }
        override fun onTick(millisUntilFinished: Long) {}
    }

    // Leaves the error message visible for a second before reporting it
    private val timerError = object : CountDownTimer(1000L, 1000L) {
        override fun onFinish() {
            listener.onError(tokenError!!, paymentUserIntention)
        }
        override fun onTick(millisUntilFinished: Long) {}
    }


    data class KeyboardTokenViews (val loader: View, val tvMessage: AppCompatTextView) {
        companion object {
            /**
             * Both ids, v_loader and tv_message, must be present in the given view.
             */
            fun create(view: View): KeyboardTokenViews {
                return KeyboardTokenViews(
                        loader = view.findViewById(R.id.v_loader),
                        tvMessage = view.findViewById(R.id.tv_message)
                )
            }
        }
    }

    companion object {
        private const val TARGET = "KEYBOARD_TOKEN_VIEW"
    }

}
