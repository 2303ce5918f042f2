/*
 * Turns alert button clicks into dialog-result bundles for the main activity view model.
 * bindDialog must run first: it stores the view model and registers this delegate for lifecycle
 * events. On stop both references are cleared, and later clicks then do nothing. Only
 * IncompleteProfile produces a result: the primary button sends a help key and the secondary
 * button sends a sender key, and both name the profile edit screen.
 */
package com.valriza.pocketpay.dialog.navdelegate

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.valriza.pocketpay.activity.MainActivityViewModel
import com.valriza.pocketpay.alerts.AlertEnum

class AlertOverlapDialogDelegate : IAlertOverlapDialogDelegate {

    private var viewModel: MainActivityViewModel? = null
    private var innerLife: Lifecycle? = null

    override fun bindDialog(lifecycle: Lifecycle, mainActivityViewModel: MainActivityViewModel){
        innerLife = lifecycle
        innerLife?.addObserver(this)
        viewModel = mainActivityViewModel
    }

    /**
     * This clears both references on stop but leaves the observer registered. A later bindDialog
     * call sets both fields again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unbind(){
        innerLife = null
        viewModel = null
    }

    /**
     * Both primary-button callbacks take the same path, and the typed text is ignored.
     */
    override fun onClickedPrimaryButtonWithText(alertEnum: AlertEnum, text: String) {
        processSecondButton(alertEnum)
    }

    override fun onClickedPrimaryButton(alertEnum: AlertEnum) {
        processSecondButton(alertEnum)
    }

    override fun onDismissDialog(tag: String?) {
    }

    override fun onClickedSecondaryButton(alertEnum: AlertEnum) {
        navigateTo(alertEnum)
    }

    override fun onClickSpan(alertEnum: AlertEnum) {
    }

    private fun navigateTo(alertEnum: AlertEnum) {
        // Only IncompleteProfile sends a result. Every other alert falls into the empty branch.
        when(alertEnum){
            AlertEnum.IncompleteProfile -> {
                with(bundleOf("com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_SENDER" to "com.valriza.pocketpay.user.screen.EditProfileFragment")){
                    viewModel?.processDialogResult(this)
                }

            }
            else -> {}
        }
    }

    private fun processSecondButton(alertEnum: AlertEnum){
        when(alertEnum){
            AlertEnum.IncompleteProfile -> {
                with(bundleOf("com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_HELP" to "com.valriza.pocketpay.user.screen.EditProfileFragment")){
                    viewModel?.processDialogResult(this)
                }

            }
            else -> {}
        }
    }
}
