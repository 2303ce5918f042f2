/*
 * Open base type that dashboard screen events can extend from ScreenEvent.
 */
package com.valriza.pocketpay.dashboard.presentation.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

open class DashboardEvent : ScreenEvent()
