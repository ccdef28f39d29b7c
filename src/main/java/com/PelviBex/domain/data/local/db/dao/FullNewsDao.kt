/*
 * Room DAO for the FullNews table that mirrors the category DAO, with a full-table select, lookup
 * by id, existence check and delete-all; insert, delete and update are inherited.
 */
package com.pelvibex.domain.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelvibex.domain.data.FullNews

@Dao
interface FullNewsDao : DataDao<FullNews> {

    @Query("SELECT * FROM ${FullNews.TABLE}")
    override fun getAll(): List<FullNews>

    @Query("SELECT * FROM ${FullNews.TABLE} WHERE ${FullNews.NAME_ID} = :id")
    override fun getById(id: Long): FullNews

    @Query("SELECT EXISTS(SELECT ${FullNews.NAME_ID} FROM ${FullNews.TABLE} WHERE ${FullNews.NAME_ID} = :id)")
    override fun existsBy(id: Long): Boolean

    @Query("DELETE FROM ${FullNews.TABLE}")
    override fun clear()

}
