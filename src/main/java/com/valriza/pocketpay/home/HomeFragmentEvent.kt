/*
 * These are the sealed ScreenEvent cases, so a when over HomeFragmentEvent is exhaustive. Only
 * GoToChat carries data, a UserChatInfo.
 */
package com.valriza.pocketpay.home

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapgroup.model.UserChatInfo

sealed class HomeFragmentEvent : ScreenEvent() {

    object GoToProfileAndShowShareCode : HomeFragmentEvent()
    object DoNothing : HomeFragmentEvent()
    object GoToCardsSection : HomeFragmentEvent()
    data class GoToChat(val userChatInfo: UserChatInfo) : HomeFragmentEvent()
}
