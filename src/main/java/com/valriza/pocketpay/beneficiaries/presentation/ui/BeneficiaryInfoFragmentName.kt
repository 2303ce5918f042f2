/*
 * Object naming the beneficiary info screen, used as a ScreenEvent value.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object BeneficiaryInfoFragmentName : ScreenEvent()
