/*
 * Responses for group chat operations, each wrapping its outcome in a Result, plus two signals
 * with no data. Because the class is sealed, a when over it can cover every case.
 */
package com.valriza.pocketpay.swapgroup.presentation.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapgroup.model.GroupChatData
import com.valriza.pocketpay.transaction.GroupTransaction

import java.util.ArrayList

sealed class GroupChatEventResponse {
    data class GetSwapGroup(val result: Result<GroupChatData>) : GroupChatEventResponse()
    data class UpdateGroupImage(val result: Result<String>) : GroupChatEventResponse()
    data class UpdateGroupName(val result: Result<String>) : GroupChatEventResponse()
    /**
     * Transactions come back as java.util.ArrayList, as imported above, not as a read-only Kotlin
     * List.
     */
    data class GetGroupTransactions(val result: Result<ArrayList<GroupTransaction>>) : GroupChatEventResponse()
    data class CreateGroup(val result: Result<String>) : GroupChatEventResponse()
    /**
     * Adding, deleting, promoting and demoting members each report a list of strings, not a single
     * value.
     */
    data class AddMembersToGroup(val result: Result<ArrayList<String>>) : GroupChatEventResponse()
    data class DeleteMember(val result: Result<ArrayList<String>>) : GroupChatEventResponse()
    data class AddToAdmin(val result: Result<ArrayList<String>>) : GroupChatEventResponse()
    data class RemoveToAdmin(val result: Result<ArrayList<String>>) : GroupChatEventResponse()
    /**
     * These are objects, so every emission is the same instance and equality checks always match.
     */
    object ShowLoading : GroupChatEventResponse()
    object GroupsLoaded : GroupChatEventResponse()
}
