/*
 * Holds the kty, n and e fields of an RSA public key, read with toString() from the nested "data"
 * map of a server reply.
 */
package com.valriza.pocketpay.repository.jwetoken

class JweToken(val KTY: String, val N: String, val E: String) {
    companion object {
        private const val DATA_KEY = "data"
        private const val KTY_KEY = "kty"
        private const val N_KEY = "n"
        private const val E_KEY = "e"

        fun fromMap(map: Map<String, Any>) : JweToken {
            val data = map[DATA_KEY] as Map<String, Any>
            return JweToken(data[KTY_KEY].toString(), data[N_KEY].toString(), data[E_KEY].toString())
        }
    }
}
