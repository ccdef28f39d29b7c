/*
 * Room database over the News, FullNews and Category tables at version VERSION_LAST, also exposed
 * through the domain Database interface.
 */
package com.pelvibex.core.data

import androidx.room.RoomDatabase
import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.local.db.Database

@androidx.room.Database(
    entities = [News::class, FullNews::class, Category::class],
    version = VERSION_LAST,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase(), Database
