/*
 * Events the explanation screen posts; its one case is the add-beneficiaries click.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class BeneficiariesExplanationFragmentEvent : ScreenEvent() {
    object OnClickAddBeneficiaries : BeneficiariesExplanationFragmentEvent()
}
