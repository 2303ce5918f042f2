/*
 * Lists the tutorial pages, each pairing a string resource for its title with a layout resource
 * for its content.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.R

/**
 * Declaration order sets each entry's ordinal, so reordering entries changes any ordinal-based
 * page order.
 */
enum class TutorialPagerEnum(
    val title: Int,
    val layout: Int
) {
    ONE_PERSON(
        R.string.validate_identity_tutorial_title_1,
        R.layout.layout_validate_identity_tutorial_1
    ),
    WITHOUT_GLASSES(
        R.string.validate_identity_tutorial_title_2,
        R.layout.layout_validate_identity_tutorial_2
    ),
    WITH_LIGHT(
        R.string.validate_identity_tutorial_title_3,
        R.layout.layout_validate_identity_tutorial_3
    )
}
