/*
 * Defines the app's Room database of contacts, last-screen and last-dashboard tables at schema
 * version 4, and hands out one shared instance of it. getInstance builds a file-backed database
 * and getInstanceForTest an in-memory one, but both store it in the same field, so whichever runs
 * first decides what every later call returns. The migrations step an older file up one version at
 * a time, adding last_screen at version 3 and a seeded last_dashboard at version 4.
 */
package com.valriza.pocketpay.db

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valriza.pocketpay.db.dao.ContactsDAO
import com.valriza.pocketpay.db.dao.LastDashboardDAO
import com.valriza.pocketpay.db.dao.LastScreenDAO
import com.valriza.pocketpay.db.model.ContactMergeRow
import com.valriza.pocketpay.db.model.LastDashboardDB
import com.valriza.pocketpay.db.model.LastScreenDB
import java.util.Date

@Database(
    entities = [
        ContactMergeRow::class,
        LastDashboardDB::class,
        LastScreenDB::class
    ],
    version = 4
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun getContactsDao(): ContactsDAO
    abstract fun getLastScreenDao(): LastScreenDAO
    abstract fun getLastDashboardDao(): LastDashboardDAO

    companion object {

        /**
         * This field is shared by both getters, and once set it is never rebuilt for the life of
         * the process.
         */
        private var INSTANCE: AppDataBase? = null

        /**
         * Room chains these by their start and end versions, so a version 1 file runs all three in
         * order (1 to 2, 2 to 3, 3 to 4) when it is opened.
         */
        private val migrations = arrayOf(
            Migration1to2(),
            Migration2to3(),
            Migration3to4()
        )

        fun getInstance(context: Context): AppDataBase {
            if (INSTANCE == null) {
                // applicationContext keeps the cached database from holding an activity, and
                // allowMainThreadQueries lets DAO calls run on the main thread without Room
                // rejecting them.
                INSTANCE = Room.databaseBuilder(context.applicationContext,
                    AppDataBase::class.java, DB_NAME)
                    .allowMainThreadQueries()
                    .addMigrations(*migrations)
                    .build()
            }
            return INSTANCE!!
        }

        @VisibleForTesting
        fun getInstanceForTest(context: Context): AppDataBase {
            if (INSTANCE == null) {
                // Nothing is written to disk here, but if getInstance ran first, this returns that
                // file-backed instance.
                INSTANCE = Room.inMemoryDatabaseBuilder(context.applicationContext,
                    AppDataBase::class.java)
                    .allowMainThreadQueries()
                    .addMigrations(*migrations)
                    .build()
            }
            return INSTANCE!!
        }

        const val DB_NAME = "user-database"
    }

    class Migration1to2: Migration(1,2) {
        /**
         * There is no schema change between versions 1 and 2, and this object exists so Room finds
         * a path from version 1.
         */
        override fun migrate(database: SupportSQLiteDatabase) {;}
    }

    /**
     * Tabla para mantener la última pantalla a la que se interactuó
     */
    class Migration2to3: Migration(2,3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // After migrating, Room compares the tables with the entity definitions and fails on a
            // mismatch, so these columns must follow the entity that owns last_screen.
            database.execSQL("CREATE TABLE last_screen (" +
                    " unused_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " screen_name TEXT NOT NULL," +
                    " last_seen INTEGER NOT NULL)"
            )
        }
    }

    /**
     * Tabla para persistir el último dashboard
     */
    class Migration3to4: Migration(3,4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The table is created empty, and the following insert gives upgrading users a
            // starting dashboard.
            database.execSQL("CREATE TABLE last_dashboard (" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " dashboard TEXT NOT NULL," +
                    " date INTEGER NOT NULL)"
            )

            // Writes one row with id 1, a fixed JSON array of dashboard sections as text, and a
            // value derived from the current Date as date. Fresh installs at version 4 skip
            // migrations and so do not get this row.
            database.execSQL("INSERT INTO last_dashboard (id, dashboard, date)" +
                    " VALUES(1, '[{\"header\":{\"feature\":\"CASH_IN\",\"order\":1,\"section\":\"BALANCE\",\"title\":\"Tu Balance\"}},{\"header\":{\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"section\":\"TRANSACTIONS\",\"title\":\"¿Qué te gustaría hacer?\"},\"itemsTransaction\":[{\"backgroundColor\":\"2E4053\",\"circleColor\":\"D0E6E9\",\"defaultIcon\":2131231147,\"feature\":\"ACTIVATE_CARD\",\"order\":0,\"textColor\":\"0B95A8\",\"title\":\"Tarjeta Swap\",\"url\":\"swapCard\"},{\"backgroundColor\":\"2E4053\",\"backgroundColorGradient\":\"2E4053\",\"circleColor\":\"D0E6E9\",\"defaultIcon\":2131231219,\"feature\":\"SWAP_CREDIT\",\"order\":1,\"textColor\":\"0B95A8\",\"title\":\"Crédito Swap\",\"url\":\"swapCredit\"},{\"backgroundColor\":\"2E4053\",\"backgroundColorGradient\":\"2E4053\",\"circleColor\":\"D0E6E9\",\"defaultIcon\":2131231232,\"feature\":\"SWAP_KEY\",\"order\":2,\"textColor\":\"0B95A8\",\"title\":\"Teclado Swap\",\"url\":\"swapkey\"},{\"backgroundColor\":\"2E4053\",\"backgroundColorGradient\":\"2E4053\",\"circleColor\":\"D0E6E9\",\"defaultIcon\":2131231159,\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"textColor\":\"0B95A8\",\"title\":\"Retiro en Cajeros\",\"url\":\"cashoutAtm\"},{\"backgroundColor\":\"2E4053\",\"backgroundColorGradient\":\"2E4053\",\"circleColor\":\"D0E6E9\",\"defaultIcon\":2131231139,\"feature\":\"PAY_SERVICES\",\"order\":4,\"textColor\":\"0B95A8\",\"title\":\"Servicios y Recargas\",\"url\":\"servicesPayment\"}]},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":4,\"section\":\"CONTACTS\",\"title\":\"Enviar a:\"}},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":5,\"section\":\"TIPS\",\"title\":\"Tips:\"},\"itemsTip\":[{\"feature\":\"SWAP_KEY\",\"icon\":\"\",\"order\":1,\"subtitle\":\"¡Activa tu Teclado Swap ahora!\",\"title\":\"Manda dinero por WhatsApp\",\"url\":\"swapkey\"},{\"defaultIcon\":2131231160,\"feature\":\"SWAP_CREDIT\",\"icon\":\"\",\"order\":2,\"subtitle\":\"Con tasas más bajas que tu banco\",\"title\":\"Obtén hasta \$50,000 de tu tarjeta de crédito\",\"url\":\"swapCredit\"},{\"feature\":\"SENT_TO_ACCOUNT\",\"icon\":\"\",\"order\":3,\"subtitle\":\"¡Transferencias inmediatas!\",\"title\":\"SPEIs 24/7 a todos lados\",\"url\":\"sendMoney\"}]}]', "+ Date().time.toInt() + ")")
        }
    }
}
