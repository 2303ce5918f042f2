/*
 * Base activity that shows a fullscreen loader and an error dialog, and sends the error dialog's
 * OK and help presses to callbacks that run once. showError picks a message from an Error, logs an
 * analytics event and opens the error dialog, whose help button leads to showSupport. Every dialog
 * goes through showDialogFragment, which acts only once the activity is at least STARTED and first
 * removes any fragment already holding the same tag. Callbacks live in fields, so each
 * showErrorDialog call replaces the pair set by the one before.
 */
package com.valriza.pocketpay.activity

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.mivirex.toolkit.dialog.BaseFragmentDialog
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.ExceptionUtils
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.dialog.ErrorDialogEmoji
import com.valriza.pocketpay.dialog.FullscreenLoaderFragmentDialog
import com.valriza.pocketpay.dialog.ListenerErrorDialogEmoji
import com.valriza.pocketpay.support.SupportUtils
import org.koin.android.ext.android.inject
import timber.log.Timber

open class LoaderActivity : AppCompatActivity(), ListenerErrorDialogEmoji {

    /**
     * Set by showErrorDialog and cleared by hideErrorDialog.
     */
    var errorDialog : ErrorDialogEmoji? = null
    /**
     * Stored by the Intent overload of showResultDialog after its dialog is shown.
     */
    var dismissIntent: Intent? = null
    var isShowingLoading: Boolean = false
    /**
     * Kept between calls so showLoader can show the same fragment again; hideLoader sets it back
     * to null.
     */
    var fullscreenLoaderFragmentDialog: FullscreenLoaderFragmentDialog? = null
    /**
     * Resolved lazily through Koin on first access.
     */
    val accountManager: IAccountManager by inject()

    /**
     * Each callback runs at most once per showErrorDialog call, because the press handlers below
     * clear it after invoking it.
     */
    var onOkCallback: (() -> Unit)? = null
    var onHelPressCallback: (() -> Unit)? = null

    override fun onPressHelp() {
        // Cleared after invoking, so a second press does nothing until showErrorDialog sets a new
        // callback.
        onHelPressCallback?.let {
            it.invoke()
            onHelPressCallback = null
        }
    }

    override fun onPressErrorOk() {
        onOkCallback?.let {
            it.invoke()
            onOkCallback=null
        }
    }

    /**
     * Logs the ShowSupport analytics event and opens support with the subject "Error <screenName>"
     * and the Conekta device session; a null screenName yields "Error null".
     */
    fun showSupport(screenName: String?, error: String? = null, exception: Exception? = null, extraProperties: HashMap<String, String>? = null) {
        var properties: HashMap<String, String>? = null
        if (screenName != null) {
            properties = HashMap()
            properties["screen"] = screenName
        }
        if (extraProperties != null) {
            for (entry in extraProperties) {
                properties?.put(entry.key, entry.value)
            }
        }
        if (error != null && properties != null) {
            properties["lastParseError"] = error
        }
        if (exception != null) {
            exception.message?.let {
                if (properties != null) {
                    properties["lastParseError"] = it
                }
            }
        }
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowSupport)
        val conektaSession =
            ConektaContext.getInstance(this).getDeviceSession(this@LoaderActivity)
        SupportUtils.showSupport(
            this,
            "Error ${screenName}",
            null,
            conektaSession
        )
    }

    /**
     * Three cases: a loader whose dialog exists but is hidden is shown again with its own tag; a
     * loader already showing is replaced by a new instance; no fragment, or a fragment without a
     * dialog, also gets a new instance.
     */
    fun showLoader() {
        fullscreenLoaderFragmentDialog?.dialog?.let {
            if (!it.isShowing) {
                fullscreenLoaderFragmentDialog?.show(supportFragmentManager, fullscreenLoaderFragmentDialog?.tag)
            } else {
                fullscreenLoaderFragmentDialog = FullscreenLoaderFragmentDialog.newInstance()
                showDialogFragment(fullscreenLoaderFragmentDialog!!, fullscreenLoaderFragmentDialog!!.dialogTag)
            }
        } ?: run {
            fullscreenLoaderFragmentDialog = FullscreenLoaderFragmentDialog.newInstance()
            showDialogFragment(fullscreenLoaderFragmentDialog!!, fullscreenLoaderFragmentDialog!!.dialogTag)
        }

    }

    /**
     * Does nothing below STARTED, so no transaction is committed after state may have been saved
     * and the dialog is simply not shown.
     */
    protected fun showDialogFragment(dialogFragment: DialogFragment, tag: String) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val supportFragmentManager = supportFragmentManager
            val foundDialogFragment = supportFragmentManager.findFragmentByTag(tag)
            if (foundDialogFragment != null && foundDialogFragment is DialogFragment) {
                foundDialogFragment.dismissAllowingStateLoss()
            } else if (foundDialogFragment != null && foundDialogFragment is FullscreenLoaderFragmentDialog) {
                foundDialogFragment.dismissAllowingStateLoss()
            } else if (foundDialogFragment != null && foundDialogFragment is BaseFragmentDialog) {
                foundDialogFragment.dismissAllowingStateLoss()
            } else if (foundDialogFragment != null) {
                supportFragmentManager.beginTransaction().remove(foundDialogFragment)
                    .commitNowAllowingStateLoss()
            }
            // commitNow adds the fragment before this returns; any exception is swallowed and the
            // dialog is then not shown.
            try {
                supportFragmentManager.beginTransaction().add(dialogFragment, tag).commitNow()
            } catch (ignored: Exception) {

            }
        }
    }

    fun hideLoader() {
        try {
            // Reset first, so the flag is false even if dismiss throws.
            isShowingLoading = false

            fullscreenLoaderFragmentDialog?.let {
                it.dismiss()
                // Not reached if dismiss throws, so the field then keeps the old fragment.
                fullscreenLoaderFragmentDialog = null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while hiding loader")
        }
    }

    fun showResultDialog(title: String, message: String, showHelpButton: Boolean=false, emoji: String = "🙊", tag: String) {
        // The message also serves as the default text, and tag is passed on as the screen name
        // reported by the help button.
        showError(Error(message, tag), title, message, tag)
    }

    fun showResultDialog(title: String, message: String, actionDismiss: Intent, tag: String) {
        showError(Error(message, tag), title, message, tag)
        dismissIntent = actionDismiss
    }

    fun showErrorDialog(title: String? = null, message: String, onOkCallback: (() -> Unit)? =null ,onHelpPressCallback : (() -> Unit)?=null, helpButtonText : String?=null, titleSS: SpannableStringBuilder?=null, messageSS: SpannableStringBuilder?=null) {
        // Uses the uh_something_were_wrong string when no title is given.
        errorDialog = ErrorDialogEmoji.createInstance(this, title?:getString(R.string.uh_something_were_wrong), message, helpButtonText, titleSS, messageSS)
        this.onOkCallback = onOkCallback
        this.onHelPressCallback = onHelpPressCallback
        // The fixed tag means a new error dialog first dismisses any error dialog already showing.
        showDialogFragment(errorDialog!!, "ErrorDialog")
    }

    fun hideErrorDialog() {
        errorDialog?.dismissAllowingStateLoss()
        errorDialog = null
    }

    protected fun showError(error: Error?, errorDefault : Int, screenName: String, helpButtonText : String?=null) {
        // Resolves the default message from a string resource and always uses the
        // ups_with_out_emoji title.
        showError(error, getString(R.string.ups_with_out_emoji),  getString(errorDefault), screenName, helpButtonText)
    }

    protected fun showError(error: Error?, title : String? = null, errorDefault : String, screenName: String, helpButtonText : String?=null) {

        var errorMessage = ""

        error?.let {
            // Runs the invalid-session check before anything is shown.
            ExceptionUtils.checkIfConsistsOfInvalidSession(this@LoaderActivity, error)
        }

        error?.let {
            // Only a PARSE_ERROR code shows the error's own text. Example: a PARSE_ERROR with a
            // null or empty message, or any other code, shows errorDefault instead.
            if ("PARSE_ERROR" == error.errorCode) {
                errorMessage = error.errorMessage ?: ""
            }
            try {
                if (accountManager.hasUser()) {
                    accountManager.currentUser
                }
                val request = "N/A"
                // Logs APIError with function set to the error's target, request "N/A" and
                // response set to its message; any exception here is swallowed so the dialog still
                // opens.
                val bundle = bundleOf("function" to error.target ,"request" to request,"response" to error.errorMessage)
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.APIError, bundle)
            } catch (e: Exception) {
            }

        }

        if (errorMessage.isEmpty()) {
            errorMessage = errorDefault
        }

        showErrorDialog(
            title,
            errorMessage,
            onOkCallback = {
                hideErrorDialog()
            },
            onHelpPressCallback = {
                showSupport(screenName, errorMessage, error?.exception)
            },
            helpButtonText=helpButtonText)

    }

    protected fun createErrorFromThrowable(throwable: Throwable, message: String, target: String=""): Error {
        // Wraps the Throwable in an Exception for createInternalError.
        return Error.createInternalError(message, target, Exception(throwable))
    }

    protected fun handleTextError(parentView: View?, error: String?, screenName: String?) {
        // Shows nothing when parentView is null; otherwise the view itself is not used.
        parentView?.let {
            showErrorDialog(getString(R.string.uh_something_were_wrong),
                error?:getString(R.string.try_again_later),
                onOkCallback = {
                    hideErrorDialog()
                },
                onHelpPressCallback = {
                    showSupport(screenName ?: "screen", error ?: getString(R.string.try_again_later))
                })
        }
    }

}
