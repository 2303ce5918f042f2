/*
 * Sets a group's image id through the update service and returns the service result unchanged.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IUpdateGroup

class UpdateGroupImageUseCase(private val service: IUpdateGroup) {
    fun execute(groupId: String, imageId: String): Result<String> {
        return service.updateGroupImage(groupId, imageId)
    }
}
