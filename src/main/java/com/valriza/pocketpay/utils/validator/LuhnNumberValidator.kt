package com.valriza.pocketpay.utils.validator

class LuhnNumberValidator {
    companion object {
        @JvmStatic
        fun isValidCard(card: String?): Boolean {
            // If the String is null or pure white space
            // then return false (invalid)
            if (card == null || card.isBlank())
                return false

            // If the card string is of invalid length, return invalid card
            if (isInvalidCardLength(card))
                // Only 15 or 16 characters pass, so 14- or 19-digit numbers always fail here.
                return false

            // Determine whether the card string is all integers
            // If the card string is not an entire string of integer numbers, return false (invalid)
            for (char in card) if (!char.isDigit())
                return false

            // Select the check digit from the card
            val checkDigit = Character.getNumericValue(card.last())

            // From rightmost digit to leftmost (not including the check digit)
            // Double the value of every second digit (AKA even index)
            // This is because the RTL (right to left) index is starting
            // at 1 (starting with the check digit),
            // when in reality it's starting at 0 (our string length is 0-index starting)
            // If the double value is greater than 9, subtract 9

            // Sum all of these digits
            // Return true only if (sum * 9 % 10 == checkDigit)
            // This is the second part of step III of the Luhn algorithm

            var odd = true
            var sum = 0
            // Starts at the digit left of the check digit, which is the first one doubled.
            for (i in card.length - 2 downTo 0) {
                var current = Character.getNumericValue(card[i])

                if (odd) {
                    current *= 2
                    if (current > 9) current -= 9
                }

                sum += current
                odd = !odd
            }

            // sum * 9 % 10 is the digit that makes the total a multiple of 10. For
            // 4111111111111111 the sum is 29 and 261 % 10 = 1, which matches.
            return sum * 9 % 10 == checkDigit
        }

        private fun isValidCardLength(card: String): Boolean = card.length == 15 || card.length == 16
        private fun isInvalidCardLength(card: String): Boolean = !isValidCardLength(card)
    }
}
