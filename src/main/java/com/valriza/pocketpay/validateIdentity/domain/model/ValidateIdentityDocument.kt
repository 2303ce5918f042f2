/*
 * Builds identity document descriptions from untyped maps, such as decoded JSON or remote config.
 * Each map becomes one document. Its "children" entry goes through
 * ValidateIdentityDocumentChild.fromMap, so every document carries its own parsed list of child
 * steps.
 */
package com.valriza.pocketpay.validateIdentity.domain.model

import kotlin.jvm.JvmStatic

data class ValidateIdentityDocument(
    val title: String,
    val subtitle: String,
    val shortName: String,
    val iconName: String,
    val numPhotos: Int,
    val children: List<ValidateIdentityDocumentChild>,
){
    companion object{
        private const val PARAM_TITLE = "title"
        private const val PARAM_SUBTITLE = "subtitle"
        private const val PARAM_SHORT_NAME = "shortName"
        private const val PARAM_ICON_NAME = "iconName"
        private const val PARAM_NUM_PHOTOS = "numPhotos"
        private const val PARAM_CHILDREN = "children"

        @JvmStatic
        fun fromMap(map: ArrayList<Map<String,Any>>): List<ValidateIdentityDocument>{

            val list = mutableListOf<ValidateIdentityDocument>()

            map.forEach {
                // toString on a missing key gives the text "null" rather than failing, so absent
                // text fields pass through silently.
                val title = it[PARAM_TITLE].toString()
                val subtitle = it[PARAM_SUBTITLE].toString()
                val shortName = it[PARAM_SHORT_NAME].toString()
                val iconName = it[PARAM_ICON_NAME].toString()
                // The value goes through text before it is parsed. An Int 2 or a String "2" both
                // give 2. A Double 2.0 becomes "2.0", which makes toInt throw
                // NumberFormatException.
                val numPhotos = it[PARAM_NUM_PHOTOS].toString().toInt()
                // This is an unchecked cast. A missing key or a value that is not an ArrayList
                // makes the cast throw.
                val children = it[PARAM_CHILDREN] as ArrayList<Map<String,String>>


                val childrenList =  ValidateIdentityDocumentChild.fromMap(children)

                list.add(ValidateIdentityDocument(
                    title = title,
                    subtitle = subtitle,
                    shortName = shortName,
                    iconName = iconName,
                    numPhotos = numPhotos,
                    children = childrenList
                ))

            }

            return list
        }

    }
}
