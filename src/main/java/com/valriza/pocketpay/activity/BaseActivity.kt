/*
 * Adds shared behaviour for the app's activities: status and navigation bar styling, alert
 * dialogs, and making sure the current user is loaded before work that needs it. When the user is
 * not yet initialized, it loads them on an IO thread with the loader visible. It then runs the
 * caller's continuation on the main thread and passes the user to each fragment listener.
 * Listeners are keyed by fragment id and cleared in onStop. The pending load is cancelled in
 * onPause, so neither step happens if the activity is paused first.
 */
package com.valriza.pocketpay.activity

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dialog.AlertOverlapDialog
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

open class BaseActivity : LoaderActivity() {

    private var mIsObtainable: Boolean = false
    /**
     * Keyed by fragment id, so a second fragment with the same id replaces the earlier listener.
     */
    private val mapOfFragmentListener: MutableMap<Int, UserListener?> = mutableMapOf()
    private var subscription: Subscription? = null

    override fun onStart() {
        super.onStart()
        mIsObtainable = true
    }

    override fun onPause() {
        super.onPause()
        hideLoader()

        // Cancelling here drops an in-flight user load, so its continuation and fragment
        // notifications never run for that call.
        if (subscription?.isUnsubscribed == false) subscription?.unsubscribe()
    }

    override fun onStop() {
        super.onStop()
        mIsObtainable = false
        // Fragments must register again after each restart to hear about later user loads.
        mapOfFragmentListener.clear()
    }

    protected fun needToInitializeUser(): Boolean = accountManager.needToInitUser()

    protected fun setStatusBarDrawableColor(@DrawableRes drawableColor: Int) {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@BaseActivity, android.R.color.transparent)
            setBackgroundDrawableResource(drawableColor)
        }
    }

    protected fun setNavigationColor(@ColorInt color: Int) {
        window.navigationBarColor = color
    }

    /**
     * Without a needed load, this runs synchronously. Otherwise it returns at once and both steps
     * happen later on the main thread. In both cases the continuation runs before the fragments
     * are notified.
     */
    fun initUserIfNullThenContinueWith(continueWith: (() -> Unit)? = null) {
        if (accountManager.needToInitUser()) {
            initializeUser(continueWith)
        } else {
            continueWith?.invoke()
            notifyFragments()
        }
    }

    private fun notifyFragments() {
        mapOfFragmentListener.forEach {
            it.value?.onFinish(accountManager.currentUser)
        }
    }

    fun registerListener(fragment: Fragment, userListener: UserListener) {
        mapOfFragmentListener[fragment.id] = userListener
    }

    fun unregisterListener(fragment: Fragment) {
        mapOfFragmentListener[fragment.id] = null
        mapOfFragmentListener.remove(fragment.id)
    }

    /**
     * The color argument is a color resource id, resolved through ContextCompat before it is
     * applied.
     */
    fun changeDrawableColorATOP(drawable: Drawable, color: Int) {
        drawable.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_ATOP)
    }

    fun showAlert(setupAlert: AlertOverlapDialog.SetupAlert) {
        this.showDialogFragment(AlertOverlapDialog.newInstance(setupAlert), AlertOverlapDialog.TAG)
    }

    private fun initializeUser(continueWith: (() -> Unit)? = null) {
        showLoader()

        val onResult = Action1<Result<User>> { result ->
            subscription?.unsubscribe()
            // Only a successful result hides the loader, runs the continuation and notifies
            // fragments; a failure is only logged.
            if (result.isSuccess) {
                hideLoader()
                continueWith?.invoke()
                notifyFragments()
            } else Timber.e(Exception(result?.error?.errorMessage))
        }

        val onError = Action1<Throwable> {
            subscription?.unsubscribe()
        }

        // loadUser is called on the IO scheduler, and its result is delivered on the main thread,
        // where the loader and views are touched.
        subscription = Single.create<Result<User>> { singleSubscriber ->
            singleSubscriber.onSuccess(accountManager.loadUser())
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError)
    }

    interface UserListener {
        fun onFinish(user: User?)
    }
}
