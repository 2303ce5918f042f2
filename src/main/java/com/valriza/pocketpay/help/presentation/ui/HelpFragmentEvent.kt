/*
 * Defines ten singleton events, one for each Help row. Because the class is sealed, every subclass
 * is declared here, and HelpGraph matches them by type.
 */
package com.valriza.pocketpay.help.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class HelpFragmentEvent : ScreenEvent() {
    object ShowFaqs : HelpFragmentEvent()

    object ShowTerms : HelpFragmentEvent()

    object ShowPrivacy : HelpFragmentEvent()

    object ShowRegulation : HelpFragmentEvent()

    object ShowBEF : HelpFragmentEvent()

    object ShowSecurity : HelpFragmentEvent()

    object ShowUNE : HelpFragmentEvent()

    /**
     * This is posted by the tvAdmin row.
     */
    object ShowBoardOfDirectors : HelpFragmentEvent()

    object ShowRisk : HelpFragmentEvent()

    object ShowCost : HelpFragmentEvent()
}
