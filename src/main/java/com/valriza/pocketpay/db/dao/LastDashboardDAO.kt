/*
 * Keeps a single cached dashboard row. The default method clears the table before inserting, and
 * reads only the row whose id is 1.
 */
package com.valriza.pocketpay.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valriza.pocketpay.db.model.LastDashboardDB

@Dao
interface LastDashboardDAO {

    // Keeps only one stored dashboard.
    fun insertLastDashboard(lastDashboard: LastDashboardDB) {
        // Clearing first means the table holds only the new row, whatever its id.
        deleteAll()
        insert(lastDashboard)
    }

    @Query("DELETE FROM last_dashboard")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lastDashboard: LastDashboardDB)

    /**
     * Returns an empty list when the stored row's id is not 1.
     */
    @Query("SELECT *FROM last_dashboard WHERE id = 1")
    fun getLastDashboard(): List<LastDashboardDB>
}
