/*
 * Generic DAO contract: inserts replace rows with a clashing primary key, deletes and updates
 * match by primary key, and each entity DAO supplies its own query methods.
 */
package com.pelvibex.domain.data.local.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface DataDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<T>)

    @Delete
    fun delete(data: T)

    @Delete
    fun delete(data: List<T>)

    @Update
    fun update(data: T)

    fun getAll(): List<T>?

    fun getById(id: Long): T

    fun existsBy(id: Long): Boolean

    fun clear()

}
