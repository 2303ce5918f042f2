/*
 * Validates an Address by checking each required field for a blank value and the zip code for
 * digits and a minimum length of five, collecting the localized message of every failure. The
 * messages are joined into one string, so a single Result tagged with TARGET reports all problems
 * at once.
 */
package com.valriza.pocketpay.activateswapcard.policy

import android.content.Context
import android.text.TextUtils
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.Address
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class AddressPolicy(private val context: Context) {

    fun isValid(address: Address): Result<Boolean> {
        val err1 = if (address.street.isBlank()) context.getString(R.string.address_error_street_not_blank) else ""
        val err2 = if (address.extNum.isBlank()) context.getString(R.string.address_error_ext_num_not_blank) else ""
        val err3 = if (address.state.isBlank()) context.getString(R.string.address_error_state_not_blank) else ""
        val err4 = if (address.locality.isBlank()) context.getString(R.string.address_error_locality_not_blank) else ""
        val err5 = if (address.neighborhood.isBlank()) context.getString(R.string.address_error_neighborhood_not_blank) else ""
        val err6 = if (address.zipCode.isBlank()) context.getString(R.string.address_error_zip_code_not_blank) else ""
        // A blank zip code counts as digits-only here, so it also gets the length message; "12a45"
        // gets only the not-digits message, and "1234" gets the length message.
        val err7 = if (TextUtils.isDigitsOnly(address.zipCode)) {
            if (address.zipCode.length < 5) context.getString(R.string.address_error_zip_code_length) else ""
        } else {
            context.getString(R.string.address_error_zip_code_not_digits)
        }
        val errors = err1 + err2 + err3 + err4 + err5 + err6 + err7
        return if (errors.isBlank()) {
            Result(true)
        } else {
            Result(false, Error.createInternalError(errors, TARGET))
        }
    }

    companion object {
        const val TARGET = "AddressValidation"
    }

}
