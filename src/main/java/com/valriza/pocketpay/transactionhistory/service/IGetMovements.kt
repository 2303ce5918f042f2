/*
 * Contract for fetching transaction lists: a paged query over all movements and a lookup of the
 * latest movement, both wrapped in a Result.
 */
package com.valriza.pocketpay.transactionhistory.service

import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result

interface IGetMovements {
    fun getAllMovements(
        type: String,
        merged: Boolean,
        limit: Int,
        skip: Int,
    ): Result<ArrayList<UserTransaction>>

    fun getLastMovement(
        sourceType: String,
        transactionType: String,
        id: String = "",
    ): Result<ArrayList<UserTransaction>>
}
