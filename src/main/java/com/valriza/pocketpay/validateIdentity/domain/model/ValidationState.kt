/*
 * Holds the photo step of an identity check as a file path plus an upload flag, and is Parcelable
 * so it can pass between Android components. A path equal to the private sentinel means no photo
 * is chosen, so both checks below return false; with a real path, hasUploaded false means the
 * photo still needs uploading, and true means the process is complete.
 */
package com.valriza.pocketpay.validateIdentity.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

data class ValidationState(
    val filePath: String = EMPTY_PATH,
    val hasUploaded: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null string fails the
     * !! check, and any nonzero byte counts as uploaded.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    ) {
    }

    fun isEmptyPath(): Boolean {
        return filePath == EMPTY_PATH
    }

    fun needToUploadPhoto(): Boolean {
        return !isEmptyPath() && !hasUploaded
    }

    fun hasCompletedProcess(): Boolean {
        return !isEmptyPath() && hasUploaded
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeByte(if (hasUploaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidationState> {
        override fun createFromParcel(parcel: Parcel): ValidationState {
            return ValidationState(parcel)
        }

        override fun newArray(size: Int): Array<ValidationState?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun createEmptyProcess() = ValidationState()

        private const val EMPTY_PATH = "EMPTY_PATH"
    }
}
