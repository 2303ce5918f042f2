/*
 * Names the two modes a list can be in: loading or ready.
 */
package com.valriza.pocketpay.adapter

enum class AdapterListMode {
    LOADING,
    READY
}
