/*
 * Holds CURP prompt texts for sign-up and for blocked transactions, plus a mandatory flag, all
 * read from a nested map by fromMap.
 */
package com.valriza.pocketpay.signup.domain.config

data class CurpConfig(
  val isMandatory: Boolean,
  val signUpTitle: String,
  val signUpSubtitle: String,
  val signUpMessage: String,
  val signUpCurpFieldMessage: String,
  val signUpEmoji: String,
  val blockTxTitle: String,
  val blockTxSubtitle: String,
  val blockTxButtonText: String,
  val blockTxEmoji: String
) {
  companion object {
    fun fromMap(map: Map<String, Any>): CurpConfig {
      // These casts throw if the "signup" or "newTransaction" entry is missing or not a map.
      val signUp: Map<String, String> = map["signup"] as Map<String, String>
      val newTransaction: Map<String, String> = map["newTransaction"] as Map<String, String>
      // isMandatory is true only when the value's string form is "true", so a missing key gives
      // false; a missing text key becomes the string "null".
      return CurpConfig(
        isMandatory = map["isMandatory"]?.toString() == "true",
        signUpTitle = signUp["title"].toString(),
        signUpSubtitle = signUp["subtitle"].toString(),
        signUpMessage = signUp["message"].toString(),
        signUpCurpFieldMessage = signUp["curpFieldMessage"].toString(),
        signUpEmoji = signUp["emoji"].toString(),
        blockTxTitle = newTransaction["title"].toString(),
        blockTxSubtitle = newTransaction["subtitle"].toString(),
        blockTxButtonText = newTransaction["buttonText"].toString(),
        blockTxEmoji = newTransaction["emoji"].toString()
      )
    }
  }
}
