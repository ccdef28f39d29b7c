/*
 * Room DAO for the Category table. It supplies the SQL for the read, existence and clear methods
 * that DataDao leaves abstract, and inherits insert, delete and update.
 */
package com.pelvibex.domain.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelvibex.domain.data.Category

@Dao
interface CategoryDao : DataDao<Category> {

    @Query("SELECT * FROM ${Category.TABLE}")
    override fun getAll(): List<Category>

    @Query("SELECT * FROM ${Category.TABLE} WHERE ${Category.NAME_ID} = :id")
    override fun getById(id: Long): Category

    /**
     * EXISTS yields 1 when any row has the id, which Room maps to true.
     */
    @Query("SELECT EXISTS(SELECT ${Category.NAME_NAME} FROM ${Category.TABLE} WHERE ${Category.NAME_ID} = :id)")
    override fun existsBy(id: Long): Boolean

    @Query("DELETE FROM ${Category.TABLE}")
    override fun clear()

}
