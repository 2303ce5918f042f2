/*
 * Mutable, serializable bundle of profile status and message texts; every field is nullable and
 * starts null, so callers must handle absent values.
 */
package com.valriza.pocketpay.user.model

import com.valriza.pocketpay.api.parse.model.User
import java.io.Serializable

data class UserProfileConfig(
    var statusMessageProfile: User.StatusMessageProfile? = null,
    var profileMessageShort: String? = null,
    var profileMessageComplete: String? = null,
    var messageShare: String? = null,
    var limitMessage: String? = null
) : Serializable
