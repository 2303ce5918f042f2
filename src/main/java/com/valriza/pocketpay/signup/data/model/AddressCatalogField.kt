/*
 * Turns string maps from a response into id-and-name address entries, where the key read for the
 * id depends on the catalog level the entry belongs to.
 */
package com.valriza.pocketpay.signup.data.model

data class AddressCatalogField(
    val id: String,
    val name: String
) {
    companion object {
        private const val KEY_NAME = "name"
        /**
         * A missing id or name becomes an empty string; e.g. with STATE,
         * {"stateId":"9","name":"X"} gives id "9" and name "X".
         */
        fun fromMap(map: Map<String, String>, type: FieldType): AddressCatalogField {
            return AddressCatalogField(
                id = map[type.key] ?: "",
                name = map[KEY_NAME] ?: ""
            )
        }

        fun fromArrayMap(
            arrayList: ArrayList<Map<String, String>>,
            type: FieldType
        ): List<AddressCatalogField> =
            arrayList.map {
                fromMap(it, type)
            }.toList()
    }

    enum class FieldType(val key: String) {
        COUNTRY("countryId"),
        STATE("stateId"),
        MUNICIPALITY("municipalityId")
    }
}
