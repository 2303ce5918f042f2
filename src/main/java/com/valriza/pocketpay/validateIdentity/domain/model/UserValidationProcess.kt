/*
 * Pairs one selfie validation state with a list of identification validation states and makes the
 * pair Parcelable. writeToParcel stores the selfie state and then the list, and the Parcel
 * constructor reads them back in that order.
 */
package com.valriza.pocketpay.validateIdentity.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserValidationProcess(
    val validationSelfieState: ValidationState,
    val validationIdentificationState: ArrayList<ValidationState>,
) : Parcelable {
    /**
     * The reads must keep the order used by writeToParcel. Each !! throws if its read yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ValidationState::class.java.classLoader)!!,
        parcel.createTypedArrayList(ValidationState.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(validationSelfieState, flags)
        parcel.writeTypedList(validationIdentificationState)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find it when it rebuilds the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserValidationProcess> {
        override fun createFromParcel(parcel: Parcel): UserValidationProcess {
            return UserValidationProcess(parcel)
        }

        override fun newArray(size: Int): Array<UserValidationProcess?> {
            return arrayOfNulls(size)
        }
    }
}
