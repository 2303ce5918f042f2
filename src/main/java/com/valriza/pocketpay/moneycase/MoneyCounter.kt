/*
 * Builds a whole amount from typed digits: addNumber pushes a digit, deleteLastNumber pops the
 * last one, and getAmount reads them back in base ten.
 */
package com.valriza.pocketpay.moneycase

import java.math.BigDecimal

class MoneyCounter {
    companion object {
        private const val NOT_VALID = -1
        private const val maxCursor = 4
    }

    private val intArray = IntArray(6)

    private var cursor: Int = -1;

    init {
        cursor = -1
        for (index in 0..5) {
            intArray[index] = NOT_VALID
        }
    }

    fun addNumber(num: Int) {
        // The cursor stops at 4, so at most five digits are kept. A zero typed first is ignored.
        if (cursor >= maxCursor) {
            return
        }
        if (cursor == -1 && num == 0) {
            return
        }

        intArray[++cursor] = num
    }

    fun deleteLastNumber() {
        if (cursor == -1) {
            return
        }

        intArray[cursor] = NOT_VALID
        cursor--
    }

    fun getAmount() = run {
        var amount = 0
        var factor = 1
        var index = cursor
        // Walks backwards from the last digit while the factor grows tenfold: digits 1,2,3 give
        // 3+20+100 = 123. With no digits it gives 0.
        while (index >= 0) {
            amount += intArray[index] * factor
            index--
            factor *= 10
        }
        BigDecimal(amount)
    }
}
