/*
 * Keeps one cached last-screen row: the default method deletes every existing row, then inserts
 * the given one.
 */
package com.valriza.pocketpay.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valriza.pocketpay.db.model.LastScreenDB

@Dao
interface LastScreenDAO {


    // Keeps only one stored screen.
    fun insertLastScreen(lastScreenDB: LastScreenDB) {
        // Deleting first leaves only the new row in the table afterwards.
        deleteAll()
        insert(lastScreenDB)
    }

    @Query("DELETE FROM last_screen")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lastScreenDB: LastScreenDB)

    @Query("SELECT *FROM last_screen WHERE unused_id = 1")
    fun getLastScreen(): List<LastScreenDB>
}
