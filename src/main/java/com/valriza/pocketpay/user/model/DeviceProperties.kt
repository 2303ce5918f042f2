package com.valriza.pocketpay.user.model

/**
 * All three fields are required strings, and versionCode is text, not an integer.
 */
data class DeviceProperties(

    //Device
    val model: String,
    //Version Code
    val versionCode: String,
    //Version Name
    val versionName: String

)
