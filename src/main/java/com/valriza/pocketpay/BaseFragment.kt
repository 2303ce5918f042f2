/*
 * Base fragment that gives subclasses the account and contact managers, resolved lazily through
 * Koin, and passes user setup and user-listener registration on to the host activity. Those three
 * pass-through methods throw an Exception carrying hostErrorMessage unless the host is a
 * BaseActivity, so they must only be called while attached to one. A detached fragment has a null
 * activity, which also fails the check. hideLoading, by contrast, quietly does nothing on any
 * other host.
 */
package com.valriza.pocketpay

import androidx.fragment.app.Fragment
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.activity.LoaderActivity
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.core.navigation.NavigationFragment
import org.koin.android.ext.android.inject

open class BaseFragment : NavigationFragment() {

    val accountManager: IAccountManager by inject()
    val contactManager: IContactManager by inject()
    private var isStartedAndNotPaused = false
    private val hostErrorMessage: String = "To call this function the host activity must be BaseActivity"

    override fun onStart() {
        super.onStart()
        this.isStartedAndNotPaused = true
    }

    override fun onPause() {
        super.onPause()
        this.isStartedAndNotPaused = false
    }

    fun hideLoading(){
        (activity as? LoaderActivity)?.hideLoader()
    }

    /**
     * continueWith defaults to null and reaches BaseActivity exactly as given; whether and when it
     * runs is decided there.
     */
    protected fun initUserIfNullThenContinueWith(continueWith: (() -> Unit)? = null) {
        if (activity !is BaseActivity) throw Exception(hostErrorMessage)
        (activity as BaseActivity).initUserIfNullThenContinueWith(continueWith)
    }

    @Throws(Exception::class)
    fun registerUserListener(fragment: Fragment, listener: BaseActivity.UserListener) {
        if (activity !is BaseActivity) throw Exception(hostErrorMessage)
        (activity as BaseActivity).registerListener(fragment, listener)
    }

    @Throws(Exception::class)
    fun unregisterUserListener(fragment: Fragment) {
        if (activity !is BaseActivity) throw Exception(hostErrorMessage)
        (activity as BaseActivity).unregisterListener(fragment)
    }

}
