/*
 * Base fragment for app screens hosted by MainActivity. On creation it takes the activity's
 * navigation coordinator. Through that coordinator it forwards back presses, start destinations,
 * screen events and messages. Error dialogs and the loader go straight to the activity. Subclasses
 * override getScreen to name their screen, and they override onBackPressed and onFragmentResult
 * for their own handling.
 */
package com.valriza.pocketpay.core.navigation

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.activity.LoaderActivity
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.dialog.MessageDialog

open class NavigationFragment : Fragment(), FragmentResult, FragmentBackPressedListener {
    var navCoordinator: INavCoordinator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast requires a MainActivity host and throws otherwise.
        navCoordinator = (activity as MainActivity).navigationCoordinator
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The coordinator is told first, and then the subclass hook runs; while this callback
            // is enabled, the default back behavior does not run.
            navCoordinator?.onBack(getScreen())
            onBackPressed()
        }
    }

    /**
     * The base version returns a fresh plain ScreenEvent, so subclasses should override it to
     * report a meaningful screen.
     */
    open fun getScreen(): ScreenEvent = ScreenEvent()
    fun postStartDestination(startDestination: ScreenEvent) {
        navCoordinator?.setStartDestination(startDestination)
    }

    fun postScreenEvent(event: ScreenEvent) {
        if (navCoordinator == null) {
            // Fills in the coordinator if it is still null, for example when called before
            // onCreate set it.
            navCoordinator = (activity as MainActivity).navigationCoordinator
        }
        navCoordinator?.onScreenEvent(event)
    }

    /**
     * Shows an error dialog; without a help callback, help opens support for this screen.
     */
    fun showError(
        title: String? = null,
        message: String,
        onOkCallback: (() -> Unit)? = null,
        onHelpPressCallback: (() -> Unit)? = null,
        helpButtonText: String? = null
    ) {
        // Outside a MainActivity no dialog is shown at all.
        if (activity is MainActivity) {
            (activity as LoaderActivity).showErrorDialog(
                title = title,
                message = message,
                onOkCallback = onOkCallback,
                onHelpPressCallback = onHelpPressCallback
                    ?: { navCoordinator?.showSupport(getScreen().toString()); Unit },
                helpButtonText = helpButtonText
            )
        }
    }

    fun showLoader() {
        // The loader calls do nothing unless the host is a MainActivity.
        if (activity is MainActivity)
            (activity as MainActivity).showLoader()
    }

    fun hideLoader() {
        if (activity is MainActivity)
            (activity as MainActivity).hideLoader()
    }

    fun showMessage(
        title: String,
        body: String,
        emoji: CharSequence? = null,
        listener: MessageDialog.MessageDialogListener? = null,
        buttonText: String? = null,
        tag: String = "",
        withCancelButton: Boolean = false,
        buttonCancelText: String? = null
    ) {
        // The message is dropped silently when no coordinator is set.
        navCoordinator?.showMessage(title, body, emoji, listener, buttonText, tag, withCancelButton, buttonCancelText)
    }

    /**
     * The default does nothing, so subclasses add work that runs after the coordinator's onBack.
     */
    override fun onBackPressed() {
    }

    /**
     * Ignores results by default, and subclasses override it to react.
     */
    override fun onFragmentResult(result: ScreenEvent) {
    }
}
