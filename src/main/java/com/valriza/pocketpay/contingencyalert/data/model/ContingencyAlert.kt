/*
 * Builds an alert from a map that holds a string message and a nested map whose isActive entry is
 * the flag.
 */
package com.valriza.pocketpay.contingencyalert.data.model

class ContingencyAlert(val message: String, val isActive: Boolean) {

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_VALUE = "value"
        private const val KEY_VALUE_IS_ACTIVE = "isActive"

        /**
         * A missing key or an unexpected type throws at the casts; for example, a map without the
         * nested value map fails.
         */
        fun fromMap(data: HashMap<String, Any>): ContingencyAlert {
            val message = data[KEY_MESSAGE] as String
            val valueData = data[KEY_VALUE] as HashMap<String, Any>
            val isActive = valueData[KEY_VALUE_IS_ACTIVE] as Boolean

            return ContingencyAlert(message, isActive)
        }
    }

}
