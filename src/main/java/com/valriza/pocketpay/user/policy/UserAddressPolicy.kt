/*
 * Checks a UserAddress field by field and collects one localized message for each failing field
 * into a map keyed by the companion constants. The zip code checks stop at the first rule that
 * fails. Street, external number and neighborhood are each checked independently. The map and an
 * internal error are returned together in a Result, and the error is set only when the map has
 * entries, so callers can show each message next to its field.
 */
package com.valriza.pocketpay.user.policy

import android.content.Context
import android.text.TextUtils
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress

/**
 * The Context is used here only to resolve the error messages from string resources.
 */
class UserAddressPolicy(private val context: Context) {

    companion object {
        const val TAG = "UserAddressPolicy"

        const val ZIP_CODE = "zipCode"
        const val STREET = "street"
        const val EXT_NUMBER = "extNumber"
        const val NEIGHBORHOOD = "neighborhood"
    }

    fun isValid(address: UserAddress): Result<Map<String, String>> {
        val validatedMap = mutableMapOf<String, String>()
        // The branches are tried in order, so a zip code gets at most one message: "" fails as
        // blank, "12a45" fails as non-digits, and "1234" fails only on length.
        when {
            address.zipCode.isBlank() -> {
                val error = context.getString(R.string.address_error_zip_code_not_blank)
                validatedMap[ZIP_CODE] = error
            }
            !TextUtils.isDigitsOnly(address.zipCode) -> {
                val error = context.getString(R.string.address_error_zip_code_not_digits)
                validatedMap[ZIP_CODE] = error
            }
            address.zipCode.length != 5 -> {
                val error = context.getString(R.string.address_error_zip_code_length)
                validatedMap[ZIP_CODE] = error
            }
        }
        if (address.street.isBlank()) {
            val error = context.getString(R.string.address_error_street_not_blank)
            validatedMap[STREET] = error
        }
        if (address.externalNumber.isBlank()) {
            val error = context.getString(R.string.address_error_ext_num_not_blank)
            validatedMap[EXT_NUMBER] = error
        }
        if (address.neighborhood.isBlank()) {
            val error = context.getString(R.string.address_error_neighborhood_not_blank)
            validatedMap[NEIGHBORHOOD] = error
        }

        // An empty map means every field passed, and the map is returned in both cases.
        val error = if (validatedMap.isEmpty()) {
            null
        } else {
            Error.createInternalError("La dirección no está completa", TAG)
        }

        return Result(validatedMap, error)
    }

}
