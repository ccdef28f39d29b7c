/*
 * Room converter that stores a Calendar as epoch milliseconds and back.
 */
package com.pelvibex.domain.data.local.db.converter

import androidx.room.TypeConverter
import java.util.Calendar

class CalendarConverter {

    @TypeConverter
    fun calendarToMillis(value: Calendar?): Long {
        // A null Calendar is stored as 0, which reads back as the epoch.
        return value?.timeInMillis ?: 0L
    }

    @TypeConverter
    fun millisToCalendar(value: Long): Calendar {
        return Calendar.getInstance().apply { timeInMillis = value }
    }

}
