package com.valriza.pocketpay.moneycase

/**
 * Receives keypad input: digit keys arrive as values 0 to 9, plus a delete action.
 */
interface KeyboardNumericListener {

    /**
     * Fire when any of the Numeric Keys are pressed: 1,2,3,4,5,6,7,8,9,0
     * @param number Number representing the pressed key
     */
    fun onNumberEnter(number: Int)

    /**
     * Fire when Delete key is tapped, pressed/released once.
     */
    fun onDeleteLast()
}
