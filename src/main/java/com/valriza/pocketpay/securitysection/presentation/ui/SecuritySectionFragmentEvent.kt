/*
 * Screen events that the security section fragment can raise as ScreenEvent subtypes. Because the
 * class is sealed, a when over them can be exhaustive.
 */
package com.valriza.pocketpay.securitysection.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragment

sealed class SecuritySectionFragmentEvent : ScreenEvent() {

    /**
     * Carries the CreateUserPasswordFragment.UserPasswordAction chosen for the password option.
     */
    data class OnClickPassword(val action: CreateUserPasswordFragment.UserPasswordAction) : SecuritySectionFragmentEvent()

    object ShowBeneficiaries : SecuritySectionFragmentEvent()

    object ChangeEmail : SecuritySectionFragmentEvent()
}
