/*
 * Adds the given user ids to a group by passing them straight to the group-members service and
 * returning its result unchanged.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IGroupMembers

class AddMembersToGroupUseCase(private val service: IGroupMembers) {

    fun execute(groupId: String, ids: ArrayList<String>): Result<ArrayList<String>> {
        return service.addMembers(groupId, ids)
    }
}
