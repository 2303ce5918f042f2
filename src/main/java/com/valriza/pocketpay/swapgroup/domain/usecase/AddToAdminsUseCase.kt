/*
 * Makes the given users admins of a group through the group-members service's makeAdmins and
 * returns its result unchanged.
 */
package com.valriza.pocketpay.swapgroup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.data.network.IGroupMembers

class AddToAdminsUseCase(private val service: IGroupMembers) {

    fun execute(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>> {
        return service.makeAdmins(groupId, userIds)
    }
}
