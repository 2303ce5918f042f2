package com.valriza.pocketpay.activateswapcard

/**
 * Answer of addToWaitingList: the texts of the finish screen.
 */
data class AddToWaitingListResponse(val title: String, val subtitle: String) {
    companion object {
        @JvmStatic
        fun fromMap(map: Map<*, *>) = AddToWaitingListResponse(map["title"] as String? ?: "", map["subtitle"] as String? ?: "")
    }
}
