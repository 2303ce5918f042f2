/*
 * Events this add menu posts to dashboard navigation; only the add-card tap.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class MenuAddFragmentEvent : DashboardEvent(){
    object OnClickAddCard : MenuAddFragmentEvent()
}
