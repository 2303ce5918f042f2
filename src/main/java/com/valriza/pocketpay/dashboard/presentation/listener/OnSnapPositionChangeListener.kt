/*
 * Receives the new integer position each time a snap changes it.
 */
package com.valriza.pocketpay.dashboard.presentation.listener

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
