/*
 * Reads an optional extra-info block from a QR payload map. hasValidExtraInfo requires all four
 * keys to be present. The askExtraInfo flag must be true, the other three values must be non-null,
 * the options must be an ArrayList, and icon and message must not both be blank. createExtraInfo
 * then builds the instance and assumes that check has passed. The private constants are the map
 * keys.
 */
package com.valriza.pocketpay.qr

class QRExtraInfo(
    val listOptions: List<String>,
    val icon: String,
    val message: String
) {
    companion object {
        private const val askExtraInfo = "askExtraInfo"
        private const val icon = "icon"
        private const val extraInfoMessage = "extraInfoMessage"
        private const val extraInfo = "extraInfo"

        @JvmStatic
        fun hasValidExtraInfo(map: HashMap<String, Any?>): Boolean {
            try {
                if (
                    !map.containsKey(askExtraInfo) ||
                    !map.containsKey(icon) ||
                    !map.containsKey(extraInfoMessage) ||
                    !map.containsKey(extraInfo)
                ) {
                    return false
                }

                // The flag is read from its string form with toBoolean. Boolean true or "TRUE"
                // passes, while "1" or "yes" fails.
                if (!extraInfoValue(map)) {
                    return false
                }

                val iconValue = map[icon]
                val message = map[extraInfoMessage]
                val options = map[extraInfo]

                if (iconValue == null || message == null || options == null) {
                    return false
                }

                // Only the list type is checked. The element types are not, so non-string options
                // are not caught here.
                if (options !is ArrayList<*>) {
                    return false
                }

                // Rejected only when both the icon and the message are blank
                if (iconValue.toString().isBlank() && message.toString().isBlank()) return false

                return true
            } catch (ex: Exception) {
                return false
            }
        }

        private fun extraInfoValue(map: HashMap<String, Any?>): Boolean {
            try {
                // A missing or null flag becomes "null", which toBoolean reads as false.
                return map[askExtraInfo].toString().toBoolean()
            } catch (ex: Exception) {
            }
            return false
        }

        @JvmStatic
        fun createExtraInfo(map: HashMap<String, Any?>): QRExtraInfo {
            val icon = map[icon].toString()
            val message = map[extraInfoMessage].toString()
            // Call this only after hasValidExtraInfo returned true. A missing or non-list
            // extraInfo value makes this cast throw.
            val options = map[extraInfo] as ArrayList<String>
            return QRExtraInfo(options, icon, message)
        }
    }
}
