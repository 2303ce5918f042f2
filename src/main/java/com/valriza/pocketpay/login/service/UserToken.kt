/*
 * An inline wrapper that gives a token string its own type.
 */
package com.valriza.pocketpay.login.service

@JvmInline
value class UserToken(val token: String)
