package com.valriza.pocketpay.api.parse.model

import com.valriza.pocketpay.wallet.model.WalletItem

/**
 * Class Clabe
 * contains the Clabe info
 */
data class Clabe(var id: String,
                 var clabe: String,
                 var bank: String,
                 var color: String,
                 var name: String) {

    /**
     * Get the last four digit of the Clabe
     */
    fun getLastFour(): String {
        // Needs at least four characters, or substring throws. For example, "012345678901234567"
        // gives "4567".
        return clabe.substring(clabe.length - 4, clabe.length)
    }

    companion object {

        private const val KEY_ID = "id"
        private const val KEY_CLABE = "clabe"
        private const val KEY_BANK = "bank"
        private const val KEY_COLOR = "color"
        private const val KEY_NAME = "name"

        /**
         * Creates a Clabe from a dictionary key:valor
         * @param mMap a map that contains the information
         */
        @JvmStatic
        fun fromMap(mMap: Map<String, String>): Clabe {
            // A missing key becomes the text "null" through toString(), not an empty string or an
            // exception.
            return Clabe(mMap[KEY_ID].toString(),
                    mMap[KEY_CLABE].toString(),
                    mMap[KEY_BANK].toString(),
                    mMap[KEY_COLOR].toString(),
                    mMap[KEY_NAME].toString())
        }

        /**
         * Creates a list of Clabe from the wallet items of type CLABE
         * @param wallet List of the wallet items
         */
        @JvmStatic
        fun fromWallet(wallet: ArrayList<WalletItem>): ArrayList<Clabe> {
            val clabeList = mutableListOf<Clabe>()
            for (walletItem in wallet) {
                // Only items typed "CLABE" are kept. Their mask and bank must be non-null or !!
                // throws. Color falls back to "386196" and name is always empty.
                if (walletItem.type == "CLABE" )
                    clabeList.add(
                        Clabe(
                            walletItem.id,
                            walletItem.mask!!,
                            walletItem.bank!!,
                            if (walletItem.color != null) walletItem.color!! else "386196",
                            ""
                        )
                    )
            }
            // The cast works because mutableListOf returns an ArrayList on the JVM.
            return clabeList as ArrayList<Clabe>
        }
    }
}
