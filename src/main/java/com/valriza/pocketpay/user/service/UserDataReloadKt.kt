/*
 * Extensions on nullable String that check a CLABE through ClabeValidator; isInvalidClabe is the
 * negation.
 */
@file:JvmName("UserDataReloadKt")

package com.valriza.pocketpay.user.service

import com.valriza.pocketpay.utils.validator.ClabeValidator

fun String?.isValidClabe(): Boolean {
  return ClabeValidator.isClabeInterbancaria(this)
}

fun String?.isInvalidClabe(): Boolean {
  return !this.isValidClabe()
}
