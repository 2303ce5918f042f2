/*
 * Stores chat display data keyed by id, and looks one row up by its swap_id column.
 */
package com.valriza.pocketpay.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valriza.pocketpay.db.model.ChatInfoDB

@Dao
interface ChatInfoDAO {

    /**
     * REPLACE overwrites any row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatInfo(chatInfoDB: ChatInfoDB)

    @Query("SELECT *FROM chat_info WHERE swap_id = :swapId")
    fun getChatInfo(swapId:String): ChatInfoDB?

}
