/*
 * Wraps a phone value string in its own type, compiled as a plain String where possible.
 */
package com.valriza.pocketpay.login.model

@JvmInline
value class PhoneUser(val value: String)
