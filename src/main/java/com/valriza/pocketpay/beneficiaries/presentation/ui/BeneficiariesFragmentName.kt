/*
 * Object naming the beneficiaries screen, used as a ScreenEvent value.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object BeneficiariesFragmentName : ScreenEvent()
