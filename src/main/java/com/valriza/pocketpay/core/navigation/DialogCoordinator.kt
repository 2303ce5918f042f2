/*
 * Shows dialogs and bottom sheets on the given FragmentManager, based on the ScreenEvent it
 * receives. Some events also log an analytics event. The when in showDialog has no else branch, so
 * any event not listed is silently ignored. Object events are matched by equality, and
 * data-carrying events by type with is. Most dialogs use an empty tag; only the promo code dialog
 * gets a named tag. showMessageDialog is a general entry point for MessageDialog with
 * caller-chosen text and buttons.
 */
package com.valriza.pocketpay.core.navigation

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuAddFragment
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuDepositFragment
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuGroupFragment
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuTransactionsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.DashboardAddFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.DashboardBalanceFragmentEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet.DashboardGroupFragmentEvent
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.paywithqr.screen.ShowQRDialog
import com.valriza.pocketpay.promocode.screen.EnterPromoCodeDialog
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialog
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent
import com.valriza.pocketpay.utils.QRClassifier
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult

class DialogCoordinator(val fragmentManager: FragmentManager) {

    fun showDialog(event: ScreenEvent) {
        when (event) {
            is NewGroupChatBottomSheetDialogEvent.CreateGroupRequest -> {
                // Opens the group chat sheet with the given contacts, then logs how many contacts
                // there were. For example, 3 contacts logs contacts=3.
                NewGroupChatBottomSheetDialog.createInstance(
                    event.contactList
                ).show(
                    fragmentManager,
                    ""
                )
                AnalyticsEvents.LogEvent(
                    AnalyticsEvents.Event.NewGroupButton,
                    Bundle().apply {
                        putInt("contacts", event.contactList.size)
                    }
                )
            }

            is DashboardFragmentEvent.NewTransaction -> {
                // The analytics event is logged before the menu is shown.
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowTransactionActions)
                MenuTransactionsFragment.newInstance(event.menu).show(
                    fragmentManager,
                    ""
                )
            }

            // Matched by equality, so only this exact object value reaches this branch.
            DashboardBalanceFragmentEvent.OnClickDeposit ->
                MenuDepositFragment.newInstance().show(
                    fragmentManager,
                    ""
                )

            DashboardBalanceFragmentEvent.OnClickMoreOptions -> {
                // This is the same menu as OnClickDeposit, but created with the true flag.
                MenuDepositFragment.newInstance(true).show(
                    fragmentManager,
                    ""
                )
            }
            DashboardAddFragmentEvent.OnClickAdd ->
                MenuAddFragment.newInstance().show(
                    fragmentManager,
                    ""
                )

            is DashboardGroupFragmentEvent.OnClicOptions -> {
                // Passes through the group id and whether the user has more groups.
                MenuGroupFragment.newInstance(
                    event.groupId,
                    event.hasMoreGroups
                ).show(
                    fragmentManager,
                    ""
                )
            }

            // Always shows the in-review message. CardIsInReview below shows the same text, but
            // only when showAlert is set.
            ValidateCardGraphEventResult.ShowInReviewDialog ->
                MessageDialog.createInstance(
                    "En Revisión",
                    "Tú tarjeta se encuentra en revisión. Si tarda más de 24 horas, por favor contacta a soporte.",
                    "☝"
                ).show(
                    fragmentManager,
                    ""
                )

            is ValidateCardGraphEventResult.CardIsInReview -> {
                // When showAlert is false, the event is consumed and no dialog is shown.
                if (event.showAlert) {
                    MessageDialog.createInstance(
                        "En Revisión",
                        "Tú tarjeta se encuentra en revisión. Si tarda más de 24 horas, por favor contacta a soporte.",
                        "☝"
                    ).show(fragmentManager, "")
                }
            }

            // Both invalid-card events share a single message dialog.
            ValidateCardGraphEventResult.ShowInvalidCardDialog,
            ValidateCardGraphEventResult.CardIsInvalid ->
                MessageDialog.createInstance(
                    "¡Ups!",
                    "No puedes ocupar esta tarjeta",
                    "\uD83D\uDE4A"
                ).show(
                    fragmentManager,
                    ""
                )

            is ValidateCardGraphEventResult.ValidateCardSuccessful,
            ValidateCardGraphEventResult.CardIsVerified,
            ValidateCardGraphEventResult.ShowVerifiedDialog ->
                MessageDialog.createInstance(
                    "¡Felicidades!",
                    "Tú tarjeta ya se encuentra validada",
                    "\uD83C\uDF8A"
                ).show(
                    fragmentManager,
                    ""
                )

            // Uses the "dialogCoordinator" tag, so this dialog can be found with
            // findFragmentByTag. The other dialogs here use an empty tag.
            ShowPromoCodeDialog -> {
                EnterPromoCodeDialog.createInstance().show(fragmentManager, "dialogCoordinator")
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowPromoCode)
            }

            // The user's own QR, in the form that QRClassifier reads back when it is scanned.
            ShowMyQR -> {
                // Gives a square 512 by 512 QR image, which is 262144 pixels.
                val size = 512
                // The !! requires a signed-in user; if currentUser is null, it throws before any
                // dialog is shown.
                val matrix = MultiFormatWriter().encode(
                    QRClassifier.DecomposeQR(User.currentUser!!.userIdentifier).toJson().toString(), BarcodeFormat.QR_CODE, size, size
                )
                // The pixel array is filled row by row, as createBitmap expects: x = it % size and
                // y = it / size. For example, it=513 reads matrix[1, 1].
                val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
                ShowQRDialog.createInstance(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888), -1)
                    .show(fragmentManager, "")
                // Logged only after show was called, so an encoding failure above skips the log.
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowMyQR)
            }
        }
    }

    /**
     * Parameters are passed to MessageDialog in its own order. The tag is used only to show the
     * dialog, and it defaults to an empty string.
     */
    fun showMessageDialog(
        title: String,
        body: String,
        emoji: CharSequence? = null,
        listener: MessageDialog.MessageDialogListener? = null,
        buttonText: String? = null,
        tag: String = "",
        withCancelButton: Boolean = false,
        buttonCancelText: String? = null
    ) {
        MessageDialog.createInstance(
            title,
            body,
            emoji,
            listener,
            buttonText,
            withCancelButton,
            buttonCancelText
        ).show(fragmentManager, tag)
    }
}
