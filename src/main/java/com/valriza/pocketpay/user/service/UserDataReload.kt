/*
 * Holds user data from a reload and builds it from a server response map keyed by the companion
 * constants. createWith reads each key, gives defaults to clabe, oxxo_pay and canCloseValidation,
 * and requires a non-empty tag. It parses limit and balance as BigDecimal and the status as a
 * StatusMessageProfile enum name.
 */
package com.valriza.pocketpay.user.service

import com.valriza.pocketpay.api.parse.model.User

import java.math.BigDecimal
import java.security.InvalidParameterException
import java.util.HashMap

data class UserDataReload(
  val verified: Boolean,
  val userTag: String,
  val statusMessageProfile: User.StatusMessageProfile,
  val limit: BigDecimal,
  val userSwapClabe: String,
  val balance: BigDecimal,
  val openHours: String,
  val profileMessageShort: String,
  val profileMessageComplete: String,
  val messageShare: String,
  val account: String,
  val oxxoPay: String,
  val canCloseValidation: Boolean,
  val limitMessage: String,
) {

  companion object {
    /**
     * These are map keys; they share names with constructor properties but are separate members.
     */
    const val verified = "verified"
    const val tag = "tag"
    const val status_msg_profile = "status_msg_profile"
    const val limit = "limit"
    const val clabe = "clabe"
    const val balance = "balance"
    const val horarios = "horarios"
    const val profile_msg_short = "profile_msg_short"
    const val profile_msg_complete = "profile_msg_complete"
    const val msg_share = "msg_share"
    const val account = "account"
    const val oxxo = "oxxo_pay"
    const val canCloseValidation = "canCloseValidation"
    const val limitMessage = "messageLimit"

    @JvmStatic
    fun createWith(map: HashMap<String, Any>): UserDataReload {
      // If the clabe or oxxo_pay key is missing, the value becomes "SD".
      val clabe: String = map[UserDataReload.clabe]?.toString() ?: "SD"

      val oxxo: String = map[UserDataReload.oxxo]?.toString() ?: "SD"

      // A missing key defaults to true. Any present value other than "true" (in any case) gives
      // false, e.g. "yes" → false.
      val canClose: Boolean = map[canCloseValidation]?.toString()?.toBoolean() ?: true

      // A missing tag turns into the text "null", which is not empty, so only an actual empty
      // string throws.
      val tag = map[UserDataReload.tag].toString().ifEmpty {
        throw InvalidParameterException("tag  must be not empty")
      }

      // Other missing keys also become "null". For verified that parses to false, and for the text
      // fields it is stored as is, but limit, balance and the status enum throw on it.
      return UserDataReload(
        verified = map[verified].toString().toBoolean(),
        userTag = tag,
        statusMessageProfile = User.StatusMessageProfile.valueOf(map[status_msg_profile].toString()),
        limit = map[limit].toString().toBigDecimal(),
        userSwapClabe = clabe,
        balance = map[balance].toString().toBigDecimal(),
        openHours = map[horarios].toString(),
        profileMessageShort = map[profile_msg_short].toString(),
        profileMessageComplete = map[profile_msg_complete].toString(),
        messageShare = map[msg_share].toString(),
        account = map[UserDataReload.account].toString(),
        oxxoPay = oxxo,
        canCloseValidation = canClose,
        limitMessage = map[UserDataReload.limitMessage].toString()
      )
    }
  }
}
