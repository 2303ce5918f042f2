/*
 * Holds a latitude and longitude pair, each stored as a String.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

data class UserLocation(
        val latitude: String,
        val longitude: String
)
