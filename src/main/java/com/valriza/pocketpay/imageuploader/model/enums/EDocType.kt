/*
 * Document kinds an image can be uploaded as; each constant's type string is identical to its
 * name.
 */
package com.valriza.pocketpay.imageuploader.model.enums

enum class EDocType(val type: String) {
    INE_FRONT("INE_FRONT"),
    INE_BACK("INE_BACK"),
    SELFIE("SELFIE"),
    PASSPORT("PASSPORT"),
    FOREIGN_FRONT("FOREIGN_FRONT"),
    FOREIGN_BACK("FOREIGN_BACK"),
    SIGNATURE("SIGNATURE"),
    RECIPIENT("RECIPIENT"),
    PROFILE("PROFILE"),
    GROUP_PROFILE("GROUP_PROFILE")
}
