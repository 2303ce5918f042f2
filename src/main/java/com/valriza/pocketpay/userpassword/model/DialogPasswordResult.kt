/*
 * Wraps a UserPasswordAction in a Parcelable so it can travel in a Bundle, writing the enum by its
 * name and rebuilding it with valueOf through CREATOR.
 */
package com.valriza.pocketpay.userpassword.model

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragment.UserPasswordAction

class DialogPasswordResult(val enumAction: UserPasswordAction) : Parcelable {

    /**
     * Reads the name written by writeToParcel. A missing string throws from !!, and a name not in
     * the enum throws IllegalArgumentException from valueOf.
     */
    constructor(parcel: Parcel) : this(
        UserPasswordAction.valueOf(parcel.readString()!!)
    )
    override fun describeContents(): Int {
        // No file descriptors are held, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enumAction.name)
    }

    companion object CREATOR : Parcelable.Creator<DialogPasswordResult> {
        override fun createFromParcel(parcel: Parcel): DialogPasswordResult {
            return DialogPasswordResult(parcel)
        }

        override fun newArray(size: Int): Array<DialogPasswordResult?> {
            return arrayOfNulls(size)
        }
    }

}
