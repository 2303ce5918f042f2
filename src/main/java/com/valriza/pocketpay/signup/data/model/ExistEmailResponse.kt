/*
 * Holds whether an email already exists, read from a response map's "exist" entry.
 */
package com.valriza.pocketpay.signup.data.model

class ExistEmailResponse(val exist: Boolean) {
    companion object {
        private const val EXIST = "exist"
        @JvmStatic
        fun fromMap(map: Map<String, String>) = ExistEmailResponse(
            exist = map[EXIST] as Boolean
        )
    }
}
