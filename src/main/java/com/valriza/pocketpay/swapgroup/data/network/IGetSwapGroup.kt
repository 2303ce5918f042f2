/*
 * Declares loading one group's GroupChatData by its id, wrapped in a Result.
 */
package com.valriza.pocketpay.swapgroup.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.model.GroupChatData

interface IGetSwapGroup {
    fun getSwapGroup(groupId: String): Result<GroupChatData>
}
