/*
 * Declares renaming a group and changing its image by id, each returning a String Result.
 */
package com.valriza.pocketpay.swapgroup.data.network

import com.valriza.pocketpay.core.Result

interface IUpdateGroup {
    fun updateGroupImage(groupId: String, imageId: String): Result<String>
    fun updateGroupName(groupId: String, name: String): Result<String>
}
