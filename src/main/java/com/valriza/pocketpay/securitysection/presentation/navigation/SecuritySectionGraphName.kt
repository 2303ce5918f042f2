/*
 * Singleton ScreenEvent that names this security flow's navigation graph.
 */
package com.valriza.pocketpay.securitysection.presentation.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SecuritySectionGraphName : ScreenEvent()
