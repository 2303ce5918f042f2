package com.valriza.pocketpay.activateswapcard

/**
 * Answer of saveSwapCardAddress: whether the card can be delivered there, and the texts to show.
 */
data class SaveAddressResponse(val hasCoverage: Boolean, val title: String, val subtitle: String) {
    companion object {
        @JvmStatic
        fun fromMap(map: Map<*, *>) = SaveAddressResponse(
            map["hasCoverage"] as Boolean? ?: false, map["title"] as String? ?: "", map["subtitle"] as String? ?: ""
        )
    }
}
