/*
 * Defines an asynchronous store for items of type T, looked up by a Long id. Every read, write,
 * removal and check returns an RxJava Single that emits once or fails.
 */
package com.pelvibex.domain.data.local.cache

import io.reactivex.Single

interface Cache<T> {
    // read data
    fun getData(): Single<List<T>>
    fun getById(id: Long): Single<T>
    // save data
    fun insertData(data: T): Single<T>
    fun insertData(data: List<T>): Single<List<T>>
    // update data
    fun updateData(data: T): Single<Unit>
    fun updateData(data: List<T>): Single<Unit>
    // remove data
    fun removeData(data: T): Single<Unit>
    fun removeData(data: List<T>): Single<Unit>
    // activity
    fun clearCache(): Single<Unit>
    /**
     * Emits true when an item with that id is stored.
     */
    fun existsBy(id: Long): Single<Boolean>
}
