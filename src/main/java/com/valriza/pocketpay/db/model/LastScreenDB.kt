/*
 * Room entity for the last_screen table, holding a display name and last-seen date.
 */
package com.valriza.pocketpay.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "last_screen")
data class LastScreenDB(
    @PrimaryKey(autoGenerate = false)
    var id: Int?,
    var displayName: String,
    var lastSeen: Date
)
