/*
 * Names the explanation screen as a ScreenEvent for getScreen and the graph's default.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object BeneficiariesExplanationFragmentName : ScreenEvent()
