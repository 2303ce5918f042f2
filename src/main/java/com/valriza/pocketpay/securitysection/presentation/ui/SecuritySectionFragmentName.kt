/*
 * A ScreenEvent singleton, holding no data, that names the security section fragment.
 */
package com.valriza.pocketpay.securitysection.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SecuritySectionFragmentName: ScreenEvent()
