/*
 * Declares group creation from a name, image id and member ids, returning a String Result.
 */
package com.valriza.pocketpay.swapgroup.data.network

import com.valriza.pocketpay.core.Result

import java.util.ArrayList

interface ICreateGroup {
    fun createGroup(name: String, imageId: String, members: ArrayList<String>): Result<String>
}
