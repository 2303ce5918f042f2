/*
 * Caches merged contact rows, one per contact with mail and phone strings. Queries can read all
 * rows, only those flagged as having swap, or a count, and can clear the table.
 */
package com.valriza.pocketpay.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valriza.pocketpay.db.model.ContactMergeRow

@Dao
interface ContactsDAO {

    @Query("DELETE FROM contact_merge_row")
    fun deleteAllUsers()

    @Query("SELECT count(id) FROM contact_merge_row")
    fun countUsers(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(users: List<ContactMergeRow>)

    /**
     * Room stores Boolean as 1 or 0, so this matches rows with hasSwap true.
     */
    @Query("SELECT * FROM contact_merge_row WHERE has_swap = 1")
    fun getAllSwapUsers(): List<ContactMergeRow>

    @Query("SELECT * FROM contact_merge_row")
    fun getAllContacts(): List<ContactMergeRow>

    /**
     * ABORT fails the insert on a key clash; otherwise it returns one new row id per inserted row,
     * in order.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertContactsAll(rows: List<ContactMergeRow>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertContactsAll(rows: List<ContactMergeRow>)
}
