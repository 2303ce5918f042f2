/*
 * Overwrites a char array with spaces so its old contents don't stay in memory.
 */
package com.valriza.pocketpay.utils

import timber.log.Timber

const val SPACE = ' '

fun CharArray.cleanUpArray() {
    try {
        this.fill(SPACE, 0, size)
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}
