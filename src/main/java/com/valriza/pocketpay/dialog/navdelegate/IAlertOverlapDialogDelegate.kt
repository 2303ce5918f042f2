/*
 * Joins the alert dialog's click callbacks with lifecycle observation. It adds bindDialog to
 * attach a lifecycle and the main view model.
 */
package com.valriza.pocketpay.dialog.navdelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.valriza.pocketpay.activity.MainActivityViewModel
import com.valriza.pocketpay.dialog.AlertOverlapDialog

interface IAlertOverlapDialogDelegate : AlertOverlapDialog.DismissDialogTag, LifecycleObserver {
    fun bindDialog(lifecycle: Lifecycle, mainActivityViewModel: MainActivityViewModel)
}
