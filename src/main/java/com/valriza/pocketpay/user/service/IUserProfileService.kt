/*
 * Contract for updating a user, with an optional Base64 profile image, and checking terms
 * acceptance by hash and version.
 */
package com.valriza.pocketpay.user.service

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result

interface IUserProfileService {
    fun update(user: User, imageProfileBase64: String? = null): Result<Boolean>

    fun hasAcceptedTerms(hash: String, version: String): Result<Boolean>
}
