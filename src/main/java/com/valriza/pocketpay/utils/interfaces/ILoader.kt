/*
 * Pair of callbacks that start and end a loading state.
 */
package com.valriza.pocketpay.utils.interfaces

interface ILoader {

    fun onLoading()

    fun hideLoading()

}
