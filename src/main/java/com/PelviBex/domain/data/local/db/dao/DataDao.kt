package com.pelvibex.domain.data.local.db.dao

/**
 * Operations shared by every DAO, so DiskCache can work with any entity type.
 */
interface DataDao<T> {

    fun insert(data: T)

    fun insertAll(data: List<T>)

    fun delete(data: T)

    fun delete(data: List<T>)

    fun update(data: T)

    /**
     * Nullable here, but the DAO overrides declare a non-null list.
     */
    fun getAll(): List<T>?

    fun getById(id: Long): T

    fun existsBy(id: Long): Boolean

    fun clear()

}
