/*
 * Checks a card number against the BIN prefixes in the platform configuration, then its length and
 * Luhn checksum, and returns the first failure as an internal error tagged with TARGET. The
 * configuration is read on every call, so a change to swapBines applies to the next check.
 */
package com.valriza.pocketpay.activateswapcard.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.utils.validator.LuhnNumberValidator

class CardNumberPolicy(
        private val context: Context,
        private val configPlatformUseCase: IGetPlatformConfigUseCase
) {

    fun isValid(cardNumber: String): Result<Boolean> {
        var match = false
        val swapBines = configPlatformUseCase.getPlatformConfig().swapBines
        // With an empty or blank BIN list nothing can match, so every number is rejected with the
        // BIN error.
        if (swapBines.isNotBlank()) {
            // The card number has to start with one of the configured BINs; a shorter number is compared as a prefix
            val swapBinesList:List<String> = swapBines.split(",")
            for( bine in swapBinesList) {
                val bineFromGroups = bine.trim()
                // Example: BIN "4152" against "4152123..." compares "4152" with "4152"; an empty
                // number matches any BIN here but is later rejected by the 16-digit check.
                val cardNumberTrimmed = if(cardNumber.length <= bineFromGroups.length) cardNumber else cardNumber.substring(0,bineFromGroups.length)
                val bineTrimmed = bineFromGroups.substring(0, cardNumberTrimmed.length)
                if(bineTrimmed == cardNumberTrimmed) {
                    match = true
                }
            }
        }

        if(!match){
            return Result(false, Error.createInternalError(context.getString(R.string.card_number_bine_error), TARGET))
        } else{
            if (cardNumber.length != 16) {
                return Result(false, Error.createInternalError(context.getString(R.string.card_number_length_error), TARGET))
            } else if (!LuhnNumberValidator.isValidCard(cardNumber)) {
                return Result(false, Error.createInternalError(context.getString(R.string.card_number_error), TARGET))
            }
            return Result(true)
        }

    }

    companion object {
        const val TARGET = "CardNumberValidation"
    }

}
