/*
 * Maps server state strings to card-validation states. getStateFromString returns the entry whose
 * state matches exactly and falls back to UNHANDlER for any unknown string.
 */
package com.valriza.pocketpay.validatecards

enum class ValidateCardState(val state: String) {
        UNHANDlER("unhandler"),
        IN_REVIEW("in_review"),
        PHOTO_VALIDATION("need_validation"),
        RANDOM_CHARGE("random_charge"),
        INVALID_CARD("invalid_card"),
        VERIFIED("verified");

        companion object {
            @JvmStatic
            fun getStateFromString(state: String): ValidateCardState {
                return values().firstOrNull { it.state == state } ?: ValidateCardState.UNHANDlER
            }
        }
    }
