package com.valriza.pocketpay.appblocker.tyc.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

/***********************************************************************************************
 * Fragment Name declaration for the Prevent [BlockerExpiredTyCFragmentName] flow
 ***********************************************************************************************/
object BlockerPreventExpiredTyCFragmentName : ScreenEvent()
