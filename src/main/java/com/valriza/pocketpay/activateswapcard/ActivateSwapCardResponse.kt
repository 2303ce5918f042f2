package com.valriza.pocketpay.activateswapcard

/**
 * Answer of activeCard: the texts of the finish screen.
 */
data class ActivateSwapCardResponse(val title: String, val subtitle: String) {
    companion object {
        @JvmStatic
        fun fromMap(map: Map<*, *>) = ActivateSwapCardResponse(map["title"] as String? ?: "", map["subtitle"] as String? ?: "")
    }
}
