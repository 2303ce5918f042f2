/*
 * Fetches the identity document options after it makes sure the current user's installation is set
 * up.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.controller.IUserInstallationManager
import com.valriza.pocketpay.api.parse.model.Installation
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validateIdentity.data.network.IGetDocumentOptions
import com.valriza.pocketpay.validateIdentity.domain.model.ValidateIdentityDocument

class GetDocumentsUseCase(
    val service: IGetDocumentOptions,
    private val userInstallationManager: IUserInstallationManager,
    private val accountManager: IAccountManager
) {

    fun execute(): Result<List<ValidateIdentityDocument>> {
        val user = this.accountManager.currentUser
        // On every execute call, the installation check and the channel subscription for the
        // current user run before the service request. The service call is never skipped.
        this.userInstallationManager.checkUserInstallation(user)

        Installation.current().addChannel(Installation.channelForUser(user), null)

        return this.service.getDocumentsOptions()
    }
}
