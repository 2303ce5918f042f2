/*
 * Carries a card-validation result: whether recharge is allowed, the validation state and a
 * first-charge flag. It is Parcelable for passing between Android components. fromMap builds it
 * from a response map and returns a Result holding either the response or an Error.
 */
package com.valriza.pocketpay.validatecards

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

data class ValidateCardFlowResponse(val canRecharge: Boolean, val state: ValidateCardState, val firstCharge: Boolean):
    Parcelable{
    /**
     * Reads in the same order writeToParcel writes: byte, string, byte. A missing state string
     * becomes "", which matches no state and so yields UNHANDlER.
     */
    constructor(parcel: Parcel): this(parcel.readByte() != 0.toByte(),
            ValidateCardState.getStateFromString(parcel.readString()?: ""),
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (canRecharge) 1 else 0)
        parcel.writeString(state.state)
        parcel.writeByte(if (firstCharge) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCardFlowResponse> {

        private const val KEY_SUCCESS = "success"
        private const val KEY_DATA = "data"
        private const val KEY_CAN_RECHARGE = "can_recharge"
        private const val KEY_STATE = "status"
        private const val KEY_FIRST_CHARGE = "first_charge"

        private const val KEY_ERROR = "error"
        private const val KEY_ERROR_CODE = "code"
        private const val KEY_ERROR_MESSAGE = "message"

        override fun createFromParcel(parcel: Parcel): ValidateCardFlowResponse {
            return ValidateCardFlowResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateCardFlowResponse?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromMap(map: Map<String, Any?>): Result<ValidateCardFlowResponse> =
            if(map[KEY_SUCCESS] as Boolean) {

                val data = map[KEY_DATA] as Map<String, Any?>?
                val canRecharge = data?.get(KEY_CAN_RECHARGE) as Boolean? ?: false
                // Without a data map the defaults are canRecharge false, state UNHANDlER and
                // firstCharge true. With data but no status key, toString gives "null", which also
                // maps to UNHANDlER.
                val state = if(data == null) ValidateCardState.UNHANDlER else ValidateCardState.getStateFromString(data[KEY_STATE].toString())
                // A present data map without first_charge gives false, unlike the true used when
                // data itself is missing.
                val firstCharge = if(data == null) true else data[KEY_FIRST_CHARGE] as Boolean? ?: false
                Result(ValidateCardFlowResponse(canRecharge, state, firstCharge), null)
            } else {
                // The failure branch requires an error map with String code and message, or the
                // casts throw; the Error is tagged with this class name.
                val errorMap = map[KEY_ERROR] as Map<String, Any?>
                val code = errorMap[KEY_ERROR_CODE] as String
                val message = errorMap[KEY_ERROR_MESSAGE] as String
                val error = Error(code, message, "ValidateCardFlowResponse")
                Result(null, error)
            }

    }

}
