/*
 * Maps each AlertEnum value to an overlap dialog setup. A setup can carry title and body string
 * resources, primary and secondary button visibility and labels, a drawable, an emoticon, a text
 * input and a greeting name. The when is exhaustive, so a new enum value needs its own branch.
 * Only the IncompleteProfile branch reads the injected user.
 */
package com.valriza.pocketpay.alerts

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.dialog.AlertOverlapDialog

class AlertComposer(private val user: User) {

    fun getAlertSetup(alertEnum: AlertEnum): AlertOverlapDialog.SetupAlert {

        return when (alertEnum) {
            // Only the primary button is enabled, and a drawable is set instead of an emoticon.
            AlertEnum.SwapKey -> AlertOverlapDialog.SetupAlert(
                    textTitleId = R.string.title_swap_key,
                    bodyId = R.string.swap_key_body_alert,
                    alertEnum = AlertEnum.SwapKey,
                    showPrimary = true,
                    btnPrimaryTextId = R.string.go_to_tutorial,
                    idDrawable = R.drawable.ic_swap_key
            )

            // Both buttons are enabled, and the user's first name is passed for the greeting.
            AlertEnum.IncompleteProfile -> AlertOverlapDialog.SetupAlert(
                    textTitleId = R.string.hello,
                    bodyId = R.string.complete_user_profile,
                    alertEnum = AlertEnum.IncompleteProfile,
                    emoticon = "\uD83D\uDC6E\u200D♀",
                    showPrimary = true,
                    showSecondary = true,
                    btnPrimaryTextId = R.string.help_uppercase,
                    btnSecondaryTextId = R.string.go_to_complete_profile,
                    name = user.firstName
            )

            // No body resource is given; an edit text is shown so input can be typed, and a single
            // primary button accepts it.
            AlertEnum.EnterPromo -> AlertOverlapDialog.SetupAlert(
                    textTitleId = R.string.enter_your_promo_code,
                    alertEnum = AlertEnum.EnterPromo,
                    emoticon = "\uD83C\uDF81",
                    showPrimary = true,
                    btnPrimaryTextId = R.string.accept,
                    showEditText = true
            )
        }
    }
}
