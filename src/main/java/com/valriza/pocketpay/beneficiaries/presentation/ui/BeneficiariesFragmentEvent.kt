/*
 * Events of the beneficiaries screen; its one case signals that beneficiaries were saved.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class BeneficiariesFragmentEvent : ScreenEvent() {
    object BeneficiariesHasSaved : BeneficiariesFragmentEvent()
}
