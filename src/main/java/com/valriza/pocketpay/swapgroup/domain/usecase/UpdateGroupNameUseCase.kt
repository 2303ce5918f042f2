/*
 * Renames a group through the update service and returns the service result unchanged.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IUpdateGroup

class UpdateGroupNameUseCase(private val service: IUpdateGroup) {
    fun execute(groupId: String, name: String): Result<String> {
        return service.updateGroupName(groupId, name)
    }
}
