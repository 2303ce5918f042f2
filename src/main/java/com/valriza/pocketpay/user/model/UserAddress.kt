/*
 * Holds a postal address as plain strings, with separate names and ids for municipality, state and
 * country, built from a string map by fromMap.
 */
package com.valriza.pocketpay.user.model

data class UserAddress(
    //zipcode
    val zipCode: String,
    //Address
    val street: String,
    //External number
    val externalNumber: String,
    //Internal number
    val internalNumber: String,
    //Neighborhood
    val neighborhood: String,
    //Municipality name
    val municipalityName: String,
    //Municipality Id
    val municipalityId: String,
    //State name
    val stateName: String,
    //State Id
    val stateId: String,
    //Country name
    val countryName: String,
    //Country Id
    val countryId: String
) {

    companion object {

        /**
         * Every missing key becomes an empty string, so the result never holds null; for example,
         * a map with only zipCode yields an address whose other ten fields are empty. Keys must
         * match the property names exactly.
         */
        @JvmStatic
        fun fromMap(map: HashMap<String,String>) : UserAddress {
            return UserAddress(
                zipCode = map["zipCode"] ?: "",
                street = map["street"] ?: "",
                externalNumber = map["externalNumber"] ?: "",
                internalNumber = map["internalNumber"] ?: "",
                neighborhood = map["neighborhood"] ?: "",
                municipalityName = map["municipalityName"] ?: "",
                municipalityId = map["municipalityId"] ?: "",
                stateName = map["stateName"] ?: "",
                stateId = map["stateId"] ?: "",
                countryName = map["countryName"] ?: "",
                countryId = map["countryId"] ?: ""
            )
        }

    }

}
