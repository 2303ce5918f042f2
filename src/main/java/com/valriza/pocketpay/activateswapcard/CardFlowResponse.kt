/*
 * One step of the Swap card flow: a status string, optional texts and a navigation target, built
 * from a map by fromMap or restored from a Parcel. image and icon are recomputed from status on
 * every access through the companion's when tables. Any status not listed there falls through to a
 * default drawable.
 */
package com.valriza.pocketpay.activateswapcard

import android.os.Parcel
import android.os.Parcelable
import com.valriza.pocketpay.R

/**
 * Where the user stands in the Swap card flow; image and icon are the drawables of its status.
 */
data class CardFlowResponse(
    val status: String,
    val title: String?,
    val subtitle: String?,
    val goTo: String = ""
) : Parcelable {

    /**
     * Computed, not stored, so they are not parcelled and always follow status.
     */
    val image: Int get() = getStatusImage(status)
    val icon: Int get() = getStatusIcon(status)

    /**
     * Reads in the order writeToParcel writes. A null status or goTo comes back as an empty
     * string, while title and subtitle keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(goTo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardFlowResponse> {
        private const val KEY_STATUS = "status"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_GO_TO = "goTo"

        override fun createFromParcel(parcel: Parcel): CardFlowResponse = CardFlowResponse(parcel)

        override fun newArray(size: Int): Array<CardFlowResponse?> = arrayOfNulls(size)

        /**
         * status is cast with no fallback, so a map without a string status throws. A missing goTo
         * becomes an empty string.
         */
        @JvmStatic
        fun fromMap(map: Map<*, *>): CardFlowResponse = CardFlowResponse(
            map[KEY_STATUS] as String,
            map[KEY_TITLE] as String?,
            map[KEY_SUBTITLE] as String?,
            map[KEY_GO_TO] as String? ?: ""
        )

        @JvmStatic
        fun getStatusImage(status: String?): Int = when (status) {
            // For example, "in_waiting_list" gives the rocket image and the in-review icon, while
            // "ask_address" gets the default image but the warning icon.
            CardFlowEnum.ADD_TO_WAITING_LIST.value, CardFlowEnum.IN_WAITING_LIST.value -> R.drawable.ic_rocket_card
            CardFlowEnum.OUT_COVERAGE.value -> R.drawable.ic_credit_card_inactive
            else -> R.drawable.ic_swap_card_visa
        }

        @JvmStatic
        fun getStatusIcon(status: String?): Int = when (status) {
            CardFlowEnum.ADD_TO_WAITING_LIST.value, CardFlowEnum.IN_WAITING_LIST.value -> R.drawable.ic_inreview
            CardFlowEnum.OUT_COVERAGE.value, CardFlowEnum.ASK_ADDRESS.value -> R.drawable.ic_triangle_warning
            else -> R.drawable.ic_input
        }
    }
}
