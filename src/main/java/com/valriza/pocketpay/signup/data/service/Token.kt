/*
 * Wraps the sign-up token string in an inline value class, keeping it distinct from plain strings.
 */
package com.valriza.pocketpay.signup.data.service

@JvmInline
value class Token(val token: String)
