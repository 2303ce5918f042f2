/*
 * Singleton event naming the edit-profile screen, used as the graph's start destination.
 */
package com.valriza.pocketpay.editprofile.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object EditProfileFragmentName : ScreenEvent()
