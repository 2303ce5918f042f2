/*
 * A single screen event whose toString gives its fixed screen name.
 */
package com.valriza.pocketpay.webview.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object WebViewFragmentName : ScreenEvent(){
    override fun toString(): String = SCREEN_NAME
    private const val SCREEN_NAME = "Pantalla WebView"
}
