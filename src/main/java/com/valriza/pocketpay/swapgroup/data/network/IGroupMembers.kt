/*
 * Declares four operations that each take a group id and user ids and return a Result list.
 * GroupChatService echoes the given ids on success.
 */
package com.valriza.pocketpay.swapgroup.data.network

import com.valriza.pocketpay.core.Result

import java.util.ArrayList

interface IGroupMembers {
    fun makeAdmins(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>>
    fun makeMembers(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>>
    fun removeMembers(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>>
    fun addMembers(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>>
}
