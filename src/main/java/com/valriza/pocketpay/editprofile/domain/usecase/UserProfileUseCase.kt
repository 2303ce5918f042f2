package com.valriza.pocketpay.editprofile.domain.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.service.IUserProfileService

/**
 * The work that user can do with their own profile.
 */
class UserProfileUseCase(
    private val userProfileService: IUserProfileService,
    private val accountManager: IAccountManager
) : IUserProfileUseCase {
    /**
     * Updates the user's profile and reloads the user when the update succeeds.
     */
    override fun updateProfile(user: User, profileImageBase64: String?): Result<Boolean> {
        // The service result is returned as is, so a failure reaches the caller unchanged.
        val profileUpdateResult = userProfileService.update(user, profileImageBase64)
        if (profileUpdateResult.isSuccess) {
            // The user is reloaded only after a successful update; on failure loadUser is never
            // called and the loaded user is left as it was.
            accountManager.loadUser()
        }
        return profileUpdateResult
    }
}
