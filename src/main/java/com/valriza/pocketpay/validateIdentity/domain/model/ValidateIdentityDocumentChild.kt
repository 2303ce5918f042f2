/*
 * Turns a list of string maps into child entries for a document. The entries keep the input order.
 * Each entry reads four fixed keys, and no key is required.
 */
package com.valriza.pocketpay.validateIdentity.domain.model

import kotlin.jvm.JvmStatic

data class ValidateIdentityDocumentChild(
    val type: String,
    val buttonTitle: String,
    val imageName: String,
    val description: String,
) {
    companion object{
        private const val PARAM_TYPE = "type"
        private const val PARAM_BUTTON_TITLE = "buttonTitle"
        private const val PARAM_IMAGE_NAME = "imageName"
        private const val PARAM_DESCRIPTION = "description"


        @JvmStatic
        fun fromMap(map: ArrayList<Map<String,String>>): List<ValidateIdentityDocumentChild>{
            val list = mutableListOf<ValidateIdentityDocumentChild>()

            map.forEach {
                list.add(
                    ValidateIdentityDocumentChild(
                        type = it[PARAM_TYPE].toString(),
                        buttonTitle = it[PARAM_BUTTON_TITLE].toString(),
                        imageName = it[PARAM_IMAGE_NAME].toString(),
                        description = it[PARAM_DESCRIPTION].toString(),
                    )
                )
            }
            return list
        }
    }
}
