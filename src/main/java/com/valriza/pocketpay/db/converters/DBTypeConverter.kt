package com.valriza.pocketpay.db.converters

import androidx.room.TypeConverter
import java.util.Date

class DBTypeConverter {

    // A missing date is stored as the current time.
    @TypeConverter
    fun fromDateToLong(`val`: Date?): Long {
        return `val`?.time?:Date().time
    }

    @TypeConverter
    fun fromLongToDate(`val`: Long): Date {
        return Date(`val`)
    }

}
