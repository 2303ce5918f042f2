/*
 * Callback through which the password screen hands login data to its host.
 */
package com.valriza.pocketpay.login.screen

interface LoginPasswordListener {
  fun onClickLogin(mail: String?, encryptedPass: String, phone: String)
}
