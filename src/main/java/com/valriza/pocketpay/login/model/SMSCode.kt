/*
 * Wraps the code IntArray in its own inline type, kept apart from other arrays.
 */
package com.valriza.pocketpay.login.model

@JvmInline
value class SMSCode(val code: IntArray)
