/*
 * Normalizes typed phone text and renders it in grouped display forms. beautifyFormatPhone strips
 * parentheses and spaces through cleanPhone, keeps at most ten characters and rejects anything
 * with non-digits. It then picks a grouping by prefix: 55, 33 and 81 get a two-digit area code,
 * and all others get three. formatPhone10digitsWithSpace separately splits the last ten characters
 * into 2-4-4 groups.
 */
package com.valriza.pocketpay.login.utils

class PhoneFormatUtils {

    companion object {

        private const val MAX_PHONE_LENGHT = 10

        //phone length 10

        private const val CDMX = "55"
        private const val JALISCO = "33"
        private const val NUEVO_LEON = "81"

        @JvmStatic
        fun beautifyFormatPhone(phoneUser: String?): String {
            if (phoneUser.isNullOrEmpty()) {
                return ""
            }
            val cleanedPhone = cleanPhone(phoneUser)
            if (cleanedPhone.isEmpty()) {
                return ""
            } else {
                // A dash or plus sign survives cleanPhone, so input containing one produces an
                // empty string here.
                if (!cleanedPhone.all { it.isDigit() }) return ""
            }

            return when {
                cleanedPhone.startsWith(CDMX) ||
                cleanedPhone.startsWith(JALISCO) ||
                        cleanedPhone.startsWith(NUEVO_LEON) -> getFormattedPhoneTwoDigits(cleanedPhone)
                else -> getFormattedPhone(cleanedPhone)
            }
        }

        @JvmStatic
        fun cleanPhone(phoneUser: String): String {
            var cleanedPhone = phoneUser
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "")
            val cleanedPhoneLenght = cleanedPhone.length

                // Both branches keep the first ten characters at most, so an 11-digit string loses
                // its last digit.
                cleanedPhone = if(cleanedPhoneLenght  < MAX_PHONE_LENGHT) {
                    cleanedPhone.take(cleanedPhoneLenght)
                }else{
                    cleanedPhone.take(MAX_PHONE_LENGHT)
                }

            return cleanedPhone
        }

        @JvmStatic
        private fun getFormattedPhone(phone: String): String {
            val stringBuilder = StringBuilder()
            var counter = 0
            phone.toCharArray().forEach { char ->
                when (counter) {
                    // Trace for 6641234567: (664) 123 4567. Input shorter than four digits never
                    // gets a closing parenthesis.
                    0 -> stringBuilder.append("($char")
                    3 -> stringBuilder.append(") $char")
                    6 -> stringBuilder.append(" $char")
                    else -> stringBuilder.append(char)
                }
                counter++
            }
            return stringBuilder.toString()
        }

        @JvmStatic
        private fun getFormattedPhoneTwoDigits(phone: String): String {
            val stringBuilder = StringBuilder()
            var counter = 0
            phone.toCharArray().forEach { char ->
                when (counter) {
                    0 -> stringBuilder.append("($char")
                    // Splitting at index 2 turns 5512345678 into (55) 1234 5678.
                    2 -> stringBuilder.append(") $char")
                    6 -> stringBuilder.append(" $char")
                    else -> stringBuilder.append(char)
                }
                counter++
            }
            return stringBuilder.toString()
        }
        @JvmStatic
        fun formatPhone10digitsWithSpace(phoneUser: String): String {
            // Needs at least ten characters, or the negative index throws. Longer input keeps only
            // its last ten, so 525512345678 gives 55 1234 5678.
            return "${phoneUser.subSequence(phoneUser.length - 10, phoneUser.length -8)} ${phoneUser.subSequence(phoneUser.length -8 , phoneUser.length - 4)} ${phoneUser.subSequence(phoneUser.length - 4, phoneUser.length)}"
        }
    }
}
