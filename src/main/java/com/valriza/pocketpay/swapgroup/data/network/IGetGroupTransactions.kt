/*
 * Declares fetching a group's transactions by id, with skip and limit passed through, as a Result
 * list.
 */
package com.valriza.pocketpay.swapgroup.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.transaction.GroupTransaction

import java.util.ArrayList

interface IGetGroupTransactions {
    fun getGroupTransactions(
        groupId: String,
        skip: Int,
        limit: Int
    ): Result<ArrayList<GroupTransaction>>
}
