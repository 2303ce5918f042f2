/*
 * Joins the legal dialog's listener with lifecycle observation. It adds bindDelegate to attach a
 * lifecycle and the main view model.
 */
package com.valriza.pocketpay.dialog.navdelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.valriza.pocketpay.activity.MainActivityViewModel
import com.valriza.pocketpay.legal.screen.DialogLegalFragment

interface IMainDialogDelegate : LifecycleObserver, DialogLegalFragment.LegalListener {
    fun bindDelegate(lifecycle: Lifecycle, mainActivityViewModel: MainActivityViewModel)
}
