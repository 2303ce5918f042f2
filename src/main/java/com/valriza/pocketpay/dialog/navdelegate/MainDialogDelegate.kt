/*
 * Forwards acceptance in the legal dialog to the main view model as a dialog-result bundle.
 * bindDelegate must run first. On pause both references are cleared, so an acceptance after that
 * point is dropped.
 */
package com.valriza.pocketpay.dialog.navdelegate

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valriza.pocketpay.activity.MainActivityViewModel
import com.valriza.pocketpay.legal.screen.DialogLegalFragment

class MainDialogDelegate : IMainDialogDelegate, LifecycleObserver, DialogLegalFragment.LegalListener {

    private var viewModel: MainActivityViewModel? = null
    private var innerLife: Lifecycle? = null

    override fun bindDelegate(lifecycle: Lifecycle, mainActivityViewModel: MainActivityViewModel) {
        innerLife = lifecycle
        innerLife?.addObserver(this)
        viewModel = mainActivityViewModel
    }

    /**
     * This delegate clears on pause, which is earlier than the alert delegate's clear on stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind(){
        innerLife = null
        viewModel = null
    }

    override fun onAccepted() {
        // Only the sender key is sent. If the delegate is unbound, the safe call skips it.
        viewModel?.processDialogResult(bundleOf("com.valriza.pocketpay.core.ResultDialogListener.KEY_DIALOG_SENDER" to "DialogLegalFragment.KEY_DIALOG_SENDER"))
    }

}
