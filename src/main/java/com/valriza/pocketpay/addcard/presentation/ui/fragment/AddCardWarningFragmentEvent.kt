/*
 * Defines the warning screen's events; the only one is the footer-button click.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class AddCardWarningFragmentEvent : ScreenEvent() {

    object OnClickAddCardWithNameButton : AddCardWarningFragmentEvent()
}
