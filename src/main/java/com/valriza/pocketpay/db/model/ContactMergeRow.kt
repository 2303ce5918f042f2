/*
 * Room entity for the contact_merge_row table, holding merged contact data with optional swap
 * fields that default to false or empty.
 */
package com.valriza.pocketpay.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contact_merge_row")
data class ContactMergeRow (
    @ColumnInfo(name = "display_name")
    var displayName: String,
    var mails: String,
    var phones: String,
    @ColumnInfo(name = "has_swap")
    var hasSwap: Boolean = false,
    @ColumnInfo(name = "swap_id")
    var swapId: String = "",
    @ColumnInfo(name = "swap_identifier")
    var swapIdentifier: String = "",
    @ColumnInfo(name = "swap_image_url")
    var swapImageUrl: String = "",
    @ColumnInfo(name = "contact_lookup")
    var contactLookUp: String = ""
) {
    /**
     * Declared outside the constructor, so callers never pass it; Room treats 0 as unset and
     * assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
