/*
 * Callback that hands the new group name string to its implementer.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

interface UpdateGroupNameListener {
    fun onSaveName(newName: String)
}
