/*
 * Room DAO for the News table. Table and column names come from News constants, so the queries
 * follow those constants if they change.
 */
package com.pelvibex.domain.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelvibex.domain.data.News

@Dao
interface NewsDao : DataDao<News> {

    @Query("SELECT * FROM ${News.TABLE}")
    override fun getAll(): List<News>

    @Query("SELECT * FROM ${News.TABLE} WHERE ${News.NAME_ID} = :id")
    override fun getById(id: Long): News

    @Query("SELECT EXISTS(SELECT ${News.NAME_ID} FROM ${News.TABLE} WHERE ${News.NAME_ID} = :id)")
    override fun existsBy(id: Long): Boolean

    /**
     * Deletes every row but keeps the table.
     */
    @Query("DELETE FROM ${News.TABLE}")
    override fun clear()

}
