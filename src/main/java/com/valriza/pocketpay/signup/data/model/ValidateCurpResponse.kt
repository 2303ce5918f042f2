/*
 * Holds the person data a CURP lookup returns and lets it move between Android components as a
 * Parcelable. An instance is built either from a server map through fromMap, which always leaves
 * stateName null, or from a Parcel through the secondary constructor. That constructor must read
 * the nine strings in the same order writeToParcel writes them.
 */
package com.valriza.pocketpay.signup.data.model

import android.os.Parcel
import android.os.Parcelable

data class ValidateCurpResponse (
    val curp: String,
    val firstName: String,
    val lastName: String,
    val lastName2: String,
    val sex: String,
    val birthDay: String,
    val countryId: String,
    val stateId: String,
    var stateName: String?
): Parcelable {

    /**
     * Reads the fields in writeToParcel's order. toString() turns a missing string into the text
     * "null" for the eight non-null fields, while stateName keeps a real null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curp)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(lastName2)
        parcel.writeString(sex)
        parcel.writeString(birthDay)
        parcel.writeString(countryId)
        parcel.writeString(stateId)
        parcel.writeString(stateName)
    }

    override fun describeContents(): Int = 0

    /**
     * The key constants here are used only by fromMap. They are separate from the Parcel path,
     * which relies on field order and not on names.
     */
    companion object CREATOR : Parcelable.Creator<ValidateCurpResponse> {
        private const val CURP = "curp"
        private const val FIRST_NAME = "firstName"
        private const val LAST_NAME = "lastName"
        private const val LAST_NAME_2 = "lastName2"
        private const val SEX = "sex"
        private const val BIRTH_DATE = "birthDate"
        private const val COUNTRY_ID = "countryId"
        private const val STATE_ID = "stateId"

        override fun createFromParcel(source: Parcel): ValidateCurpResponse = ValidateCurpResponse(source)
        override fun newArray(size: Int): Array<ValidateCurpResponse?> = arrayOfNulls(size)

        /**
         * Each template turns an absent key into the literal text "null" instead of failing.
         * birthDay is read from the "birthDate" key, and stateName stays null until the caller
         * sets it.
         */
        @JvmStatic
        fun fromMap(map: Map<String, String>): ValidateCurpResponse = ValidateCurpResponse(
            curp = "${map[CURP]}",
            firstName = "${map[FIRST_NAME]}",
            lastName = "${map[LAST_NAME]}",
            lastName2 = "${map[LAST_NAME_2]}",
            sex = "${map[SEX]}",
            birthDay = "${map[BIRTH_DATE]}",
            countryId = "${map[COUNTRY_ID]}",
            stateId = "${map[STATE_ID]}",
            stateName = null
        )
    }
}
