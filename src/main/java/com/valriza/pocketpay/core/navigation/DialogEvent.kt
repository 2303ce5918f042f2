/*
 * Open ScreenEvent subtype that dialog events can extend; it adds no members.
 */
package com.valriza.pocketpay.core.navigation

open class DialogEvent : ScreenEvent()
