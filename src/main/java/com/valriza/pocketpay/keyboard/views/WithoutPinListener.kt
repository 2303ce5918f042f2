/*
 * The single callback a WithoutPinView fires when its action button is tapped.
 */
package com.valriza.pocketpay.keyboard.views

interface WithoutPinListener {
    fun goToSwap()

}
