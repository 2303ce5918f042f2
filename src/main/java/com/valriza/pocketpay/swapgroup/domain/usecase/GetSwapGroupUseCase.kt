/*
 * Loads one group's chat data by id through the service and returns its result as is.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IGetSwapGroup
import com.valriza.pocketpay.swapgroup.model.GroupChatData

class GetSwapGroupUseCase(private val service: IGetSwapGroup) {

    fun execute(groupId: String): Result<GroupChatData> {
        return service.getSwapGroup(groupId)
    }
}
