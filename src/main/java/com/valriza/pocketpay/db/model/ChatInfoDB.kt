/*
 * Room entity for the chat_info table; id is set by the caller because autoGenerate is off.
 */
package com.valriza.pocketpay.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_info")
data class ChatInfoDB (
    @PrimaryKey(autoGenerate = false)
    var id: Int?,
    @ColumnInfo(name = "swap_id")
    var swapId: Int,
    @ColumnInfo(name = "display_name")
    var displayName: String,
    @ColumnInfo(name = "image_link")
    var imageLink: String
)
