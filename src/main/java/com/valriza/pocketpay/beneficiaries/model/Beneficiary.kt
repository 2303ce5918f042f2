/*
 * Holds one beneficiary's names, birth date, share percentage and address, and builds instances
 * from untyped maps keyed by fixed field names. fromListMap passes each map of a list through
 * fromMap. fromMap turns every text field into a string, so a missing name or date key becomes the
 * text "null" instead of failing.
 */
package com.valriza.pocketpay.beneficiaries.model

import com.valriza.pocketpay.user.model.UserAddress

data class Beneficiary(
    val firstName: String,
    val lastName: String,
    val lastName2: String,
    val birthDate: String,
    val percentage: Int,
    val address: UserAddress
) {

    companion object {

        private const val FIRST_NAME_PARAM = "firstName"
        private const val LAST_NAME_PARAM = "lastName"
        private const val LAST_NAME2_PARAM = "lastName2"
        private const val BIRTHDATE_NAME_PARAM = "birthDate"
        private const val PERCENTAGE_NAME_PARAM = "percentage"
        private const val ADDRESS_PARAM = "address"

        fun fromMap(map: Map<String, Any>): Beneficiary {
            // The percentage value must parse as an integer: "40" or 40 both give 40. A missing
            // key becomes "null", and toInt throws. The address value must be a HashMap, or the
            // cast throws.
            return Beneficiary(
                map[FIRST_NAME_PARAM].toString(),
                map[LAST_NAME_PARAM].toString(),
                map[LAST_NAME2_PARAM].toString(),
                map[BIRTHDATE_NAME_PARAM].toString(),
                map[PERCENTAGE_NAME_PARAM].toString().toInt(),
                UserAddress.fromMap(map[ADDRESS_PARAM] as HashMap<String, String>)
            )
        }

        fun fromListMap(list: List<Map<String, Any>?>): List<Beneficiary> {
            val listBeneficiary = mutableListOf<Beneficiary>()
            list.forEach { map ->
                listBeneficiary.add(fromMap(map as Map<String, Any>))
            }
            return listBeneficiary
        }
    }
}
