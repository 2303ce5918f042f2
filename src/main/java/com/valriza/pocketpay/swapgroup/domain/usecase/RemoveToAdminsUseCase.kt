/*
 * Turns the given admins back into plain members through the service's makeMembers and returns its
 * result unchanged.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IGroupMembers

class RemoveToAdminsUseCase(private val service: IGroupMembers) {

    fun execute(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>> {
        return service.makeMembers(groupId, userIds)
    }
}
