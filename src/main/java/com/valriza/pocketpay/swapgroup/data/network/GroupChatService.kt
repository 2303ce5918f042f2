/*
 * Wraps each swap-group operation as a named remote call over the injected IServerConnection.
 * Every method builds a parameter map from constant keys, then calls execute with a function name,
 * that map, a default error text and a lambda that turns the raw reply into a Result. The lambda
 * reads the reply through ApiResponse.getResponse. On success it builds a typed value; on failure
 * it builds a Result carrying null and the response's error. No state is held beyond the
 * connection, so the methods can be called in any order.
 */
package com.valriza.pocketpay.swapgroup.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.swapgroup.model.GroupChatData
import com.valriza.pocketpay.transaction.GroupTransaction

import java.util.ArrayList

/**
 * Implements all five group interfaces, so callers can depend on only the narrow interface they
 * need while one instance backs them all.
 */
class GroupChatService(private val serverConnection: IServerConnection) : ICreateGroup,
    IGetSwapGroup,
    IGetGroupTransactions, IGroupMembers,
    IUpdateGroup {

    /**
     * Keys and function names are sent as written, so changing a value changes the request.
     * Several keys share the same string, yet each call keeps its own constant.
     */
    companion object {
        private const val CREATE_GROUP_NAME_PARAM = "name"
        private const val CREATE_GROUP_IMAGE_ID_PARAM = "imageId"
        private const val CREATE_GROUP_MEMBERS_PARAM = "membersId"
        private const val CREATE_GROUP_FUNCTION_NAME = "createSwapGroup"
        private const val GET_SWAP_GROUP_ID_PARAM = "groupId"
        private const val GET_SWAP_GROUP_FUNCTION_NAME = "getSwapGroup"
        private const val GET_GROUP_TXS_SKIP = "skip"
        private const val GET_GROUP_TXS_LIMIT = "limit"
        private const val GET_GROUP_TXS_GROUP_ID = "groupId"
        private const val GET_GROUP_TXS_FUNCTION_NAME = "getGroupTransactions"
        /**
         * Passed as the third argument of every execute call in this class.
         */
        private const val DEFAULT_ERROR = "Ups, ocurrió un error, contacta a soporte"
        private const val MAKE_ADMIN_GROUP_ID = "groupId"
        private const val MAKE_ADMIN_USERS_ID = "userIds"
        private const val MAKE_ADMIN_FUNCTION_NAME = "makeAdminGroup"
        private const val MAKE_MEMBER_GROUP_ID = "groupId"
        private const val MAKE_MEMBER_USERS_ID = "userIds"
        private const val MAKE_MEMBER_FUNCTION_NAME = "makeMemberGroup"
        private const val REMOVE_MEMBER_GROUP_ID = "groupId"
        private const val REMOVE_MEMBER_USERS_ID = "userIds"
        private const val REMOVE_MEMBER_FUNCTION_NAME = "removeMembersToSwapGroup"
        private const val ADD_MEMBERS_TO_GROUP_GROUP_ID_PARAM = "groupId"
        private const val ADD_MEMBERS_TO_GROUP_IDS = "userIds"
        private const val ADD_MEMBERS_TO_GROUP_FUNCTION_NAME = "addMembersToSwapGroup"
        private const val UPDATE_GROUP_IMAGE_GROUP_ID = "groupId"
        private const val UPDATE_GROUP_IMAGE_ID = "imageId"
        private const val UPDATE_GROUP_IMAGE_FUNCTION_NAME = "updateSwapGroupImage"
        private const val UPDATE_GROUP_NAME_GROUP_ID = "groupId"
        private const val UPDATE_GROUP_NAME = "groupName"
        private const val UPDATE_GROUP_NAME_FUNCTION_NAME = "updateSwapGroupName"
    }

    override fun createGroup(
        name: String,
        imageId: String,
        members: ArrayList<String>
    ): Result<String> {

        // The members list goes into the map as a single value under its key, beside the name and
        // image id strings.
        val requestParams = hashMapOf(
            CREATE_GROUP_NAME_PARAM to name,
            CREATE_GROUP_IMAGE_ID_PARAM to imageId,
            CREATE_GROUP_MEMBERS_PARAM to members
        )
        return serverConnection.execute(CREATE_GROUP_FUNCTION_NAME, requestParams, DEFAULT_ERROR) {
            // The cast to Map checks only that the raw value is a Map. Its String and Any type
            // arguments are not checked at runtime.
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                // The reply's result is cast to String and becomes the Result value. A non-string
                // result would make this cast throw.
                Result(response.result as String)
            } else {
                // A failure carries no value, only the error taken from the response.
                Result(null, response.error)
            }
        }
    }

    override fun getSwapGroup(groupId: String): Result<GroupChatData> {
        val requestParams = mapOf(GET_SWAP_GROUP_ID_PARAM to groupId)
        return serverConnection.execute(
            GET_SWAP_GROUP_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                // The result must itself be a map, which GroupChatData.fromMap turns into the
                // returned model.
                Result(GroupChatData.fromMap(response.result as Map<String, Any>))
            } else {
                Result(null, response.error)
            }
        }
    }

    override fun getGroupTransactions(
        groupId: String,
        skip: Int,
        limit: Int
    ): Result<ArrayList<GroupTransaction>> {
        // For example, groupId "g1", skip 20 and limit 10 send a map with exactly those three
        // entries. No bounds are checked here, so zero or negative values pass through unchanged.
        val requestParams =
            mapOf(
                GET_GROUP_TXS_GROUP_ID to groupId,
                GET_GROUP_TXS_SKIP to skip,
                GET_GROUP_TXS_LIMIT to limit
            )
        return serverConnection.execute(
            GET_GROUP_TXS_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                // The result is read as a list of mutable maps, which
                // GroupTransaction.fromArrayMap converts into the returned list.
                Result(GroupTransaction.fromArrayMap(response.result as ArrayList<MutableMap<String, Any?>>))
            } else {
                Result(null, response.error)
            }
        }
    }

    /**
     * Shares its request shape with makeMembers, removeMembers and addMembers. Only the function
     * name constant differs.
     */
    override fun makeAdmins(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>> {
        val requestParams = mapOf(
            MAKE_ADMIN_GROUP_ID to groupId,
            MAKE_ADMIN_USERS_ID to userIds
        )

        return serverConnection.execute(
            MAKE_ADMIN_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                // Success returns the same userIds list the caller passed in. The response's
                // result is never read, so the caller learns only that the call succeeded.
                Result(userIds)
            } else {
                Result(null, response.error)
            }
        }
    }

    /**
     * Like makeAdmins, success echoes the given userIds rather than anything from the reply.
     */
    override fun makeMembers(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>> {
        val requestParams = mapOf(
            MAKE_MEMBER_GROUP_ID to groupId,
            MAKE_MEMBER_USERS_ID to userIds
        )

        return serverConnection.execute(
            MAKE_MEMBER_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                Result(userIds)
            } else {
                Result(null, response.error)
            }
        }
    }

    /**
     * Success echoes the removed userIds as given, not a list from the server.
     */
    override fun removeMembers(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>> {
        val requestParams = mapOf(
            REMOVE_MEMBER_GROUP_ID to groupId,
            REMOVE_MEMBER_USERS_ID to userIds
        )
        return serverConnection.execute(
            REMOVE_MEMBER_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                Result(userIds)
            } else {
                Result(null, response.error)
            }
        }
    }

    /**
     * Success echoes the given userIds, so any ids the server skipped still appear in the result.
     */
    override fun addMembers(groupId: String, userIds: ArrayList<String>): Result<ArrayList<String>> {
        val requestParams = mapOf(
            ADD_MEMBERS_TO_GROUP_GROUP_ID_PARAM to groupId,
            ADD_MEMBERS_TO_GROUP_IDS to userIds
        )

        return serverConnection.execute(
            ADD_MEMBERS_TO_GROUP_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                Result(userIds)
            } else {
                Result(null, response.error)
            }
        }
    }

    /**
     * Unlike the member methods, this returns the reply's result cast to String rather than
     * echoing imageId.
     */
    override fun updateGroupImage(groupId: String, imageId: String): Result<String> {
        val requestParams = mapOf(
            UPDATE_GROUP_IMAGE_GROUP_ID to groupId,
            UPDATE_GROUP_IMAGE_ID to imageId
        )
        return serverConnection.execute(
            UPDATE_GROUP_IMAGE_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                Result(response.result as String)
            } else {
                Result(null, response.error)
            }
        }
    }

    /**
     * Returns the server's result cast to String, not the name that was passed in.
     */
    override fun updateGroupName(groupId: String, name: String): Result<String> {
        val requestParams = mapOf(
            UPDATE_GROUP_NAME_GROUP_ID to groupId,
            UPDATE_GROUP_NAME to name
        )
        return serverConnection.execute(
            UPDATE_GROUP_NAME_FUNCTION_NAME,
            requestParams,
            DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<String, Any>)
            if (response.isSuccess) {
                Result(response.result as String)
            } else {
                Result(null, response.error)
            }
        }
    }
}
