package com.valriza.pocketpay.editprofile.domain.usecase

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result

/**
 * Defines the contracts/abstraction how to interact with UserProfileUseCase.
 */
interface IUserProfileUseCase {
    /**
     * Omitting the image passes null to the implementation, so callers can update profile fields
     * without sending an image.
     */
    fun updateProfile(user: User, profileImageBase64: String? = null): Result<Boolean>
}
