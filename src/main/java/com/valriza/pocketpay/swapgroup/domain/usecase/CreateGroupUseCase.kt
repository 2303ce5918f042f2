/*
 * Creates a group through the service only when the member list is non-empty, then has the account
 * manager reload cards and returns the service result; an empty list skips both calls and returns
 * an internal error result.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.ICreateGroup

class CreateGroupUseCase(private val service: ICreateGroup, private val accountManager: IAccountManager) {
    fun execute(name: String, imageId: String, members: ArrayList<String>): Result<String> {
        return if (members.isNotEmpty()) {
            var result =  service.createGroup(name, imageId, members)
            // Runs whatever result the service returned, including an error.
            accountManager.reloadCards()

            return result
        } else {
            Result(null, Error.createInternalError("No se puede crear un grupo sin miembros", "CreateGroupUseCase"))
        }
    }
}
