package com.valriza.pocketpay.appblocker.tyc.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

/***********************************************************************************************
 * Fragment Name declaration for the Default [BlockerExpiredTyCFragmentName] flow
 ***********************************************************************************************/
object BlockerExpiredTyCFragmentName : ScreenEvent()
