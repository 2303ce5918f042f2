/*
 * Builds one zip-code lookup result from a loosely typed map, grouping the country, state and
 * municipality id and name pairs into address entries and keeping the zip code and neighborhood
 * list as they come.
 */
package com.valriza.pocketpay.signup.data.model

data class DataFromZipCode(
    val country: AddressCatalogField,
    val state: AddressCatalogField,
    val locality: AddressCatalogField,
    val zipCode: String,
    val neighborhoods: List<String>
) {
    companion object {
        private const val KEY_ZIP_CODE = "zipCode"
        private const val KEY_NEIGHBORHOODS = "neighborhood"

        private const val KEY_COUNTRY_ID = "countryId"
        private const val KEY_COUNTRY_NAME = "countryName"

        private const val KEY_STATE_ID = "stateId"
        private const val KEY_STATE_NAME = "stateName"

        private const val KEY_LOCALITY_ID = "municipalityId"
        private const val KEY_LOCALITY_NAME = "municipalityName"

        /**
         * Unlike AddressCatalogField.fromMap, every key here is read with a plain cast and no
         * default, so each must be present with a String value (a List for "neighborhood"); a
         * missing key throws instead of becoming empty.
         */
        fun fromMap(map: Map<String, Any>) = DataFromZipCode(
            country = AddressCatalogField(
                id = map[KEY_COUNTRY_ID] as String,
                name = map[KEY_COUNTRY_NAME] as String
            ),
            state = AddressCatalogField(
                id = map[KEY_STATE_ID] as String,
                name = map[KEY_STATE_NAME] as String
            ),
            locality = AddressCatalogField(
                id = map[KEY_LOCALITY_ID] as String,
                name = map[KEY_LOCALITY_NAME] as String
            ),
            zipCode = map[KEY_ZIP_CODE] as String,
            neighborhoods = map[KEY_NEIGHBORHOODS] as List<String>
        )
    }
}
