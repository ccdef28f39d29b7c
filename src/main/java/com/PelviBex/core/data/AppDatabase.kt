package com.pelvibex.core.data

import androidx.room.RoomDatabase
import com.pelvibex.domain.data.local.db.Database

/**
 * Joins RoomDatabase with the Database interface whose DAO getters the repository calls.
 */
abstract class AppDatabase : RoomDatabase(), Database
