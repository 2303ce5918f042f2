package com.valriza.pocketpay.alerts

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.dialog.AlertOverlapDialog

/**
 * Maps each AlertEnum to its dialog setup; user supplies the profile alert's first name.
 */
class AlertComposer(private val user: User) {

    fun getAlertSetup(alertEnum: AlertEnum): AlertOverlapDialog.SetupAlert {

        // Used as an expression, so a new AlertEnum value won't compile until it gets a setup
        // here.
        return when (alertEnum) {
            AlertEnum.SwapKey -> AlertOverlapDialog.SetupAlert(
                    titleBody = R.string.title_swap_key,
                    bodyMessage = R.string.swap_key_body_alert,
                    alertEnum = AlertEnum.SwapKey,
                    showCheckBox = true,
                    buttonSecondaryAction = true,
                    secondaryButtonText = R.string.go_to_tutorial,
                    iconImage = R.drawable.ic_swap_key
            )

            // Only branch that reads the user; the first name is read fresh on every call.
            AlertEnum.IncompleteProfile -> AlertOverlapDialog.SetupAlert(
                    titleBody = R.string.hello,
                    bodyMessage = R.string.complete_user_profile,
                    alertEnum = AlertEnum.IncompleteProfile,
                    emoticonEmo = "\uD83D\uDC6E\u200D♀",
                    showCheckBox = false,
                    buttonSecondaryAction = true,
                    buttonTernaryAction = true,
                    secondaryButtonText = R.string.help_uppercase,
                    ternaryButtonText = R.string.go_to_complete_profile,
                    secondaryText = user.getFirstName()
            )

            AlertEnum.EnterPromo -> AlertOverlapDialog.SetupAlert(
                    titleBody = R.string.enter_your_promo_code,
                    alertEnum = AlertEnum.EnterPromo,
                    emoticonEmo = "\uD83C\uDF81",
                    showCheckBox = true,
                    buttonSecondaryAction = true,
                    secondaryButtonText = R.string.accept,
                    shareCode = true
            )
        }
    }
}
