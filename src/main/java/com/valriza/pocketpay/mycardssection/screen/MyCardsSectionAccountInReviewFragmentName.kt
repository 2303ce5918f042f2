/*
 * Singleton screen identifier for the account-in-review screen, carrying no data.
 */
package com.valriza.pocketpay.mycardssection.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MyCardsSectionAccountInReviewFragmentName : ScreenEvent()
