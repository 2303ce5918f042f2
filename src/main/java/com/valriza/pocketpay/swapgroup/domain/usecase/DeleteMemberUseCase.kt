/*
 * Removes the given user ids from a group through the group-members service and returns its result
 * unchanged.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IGroupMembers

class DeleteMemberUseCase(private val service: IGroupMembers) {

    fun execute(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>> {
        return service.removeMembers(groupId, userIds)
    }
}
