/*
 * Holds an installation id and device token built from a map; fromMap calls toString on each
 * value, so a missing key becomes the text null.
 */
package com.valriza.pocketpay.user.model

data class ServerUserInstallation(

    //Installation Id
    val installationID: String,
    //Device token
    val deviceToken: String

) {

    companion object{

        @JvmStatic fun fromMap(map: Map<String,Any>): ServerUserInstallation {
            return ServerUserInstallation(
                installationID = map["installationId"].toString(),
                deviceToken = map["deviceToken"].toString()
            )
        }

    }

}
