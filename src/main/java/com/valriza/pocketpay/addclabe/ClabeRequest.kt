/*
 * Pairs a CLABE value with a name, both as plain strings.
 */
package com.valriza.pocketpay.addclabe

data class ClabeRequest(
    val clabe: String,
    val name: String
)
