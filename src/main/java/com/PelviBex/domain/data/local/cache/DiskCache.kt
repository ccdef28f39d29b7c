/*
 * Implements Cache by wrapping each DataDao call in Single.fromCallable and subscribing on the db
 * scheduler from AppSchedulers, so the blocking database work runs there only when something
 * subscribes. Insert methods emit the same items they were given once the DAO call returns.
 * Exceptions thrown by the DAO arrive as an error on the returned Single.
 */
package com.pelvibex.domain.data.local.cache

import com.pelvibex.domain.component.AppSchedulers
import com.pelvibex.domain.data.local.db.dao.DataDao
import io.reactivex.Single

class DiskCache<T> (
        private val dataDao: DataDao<T>,
        private val schedulers: AppSchedulers
) : Cache<T> {

    /**
     * DataDao declares getAll as nullable, and RxJava's fromCallable turns a null result into a
     * NullPointerException error.
     */
    override fun getData(): Single<List<T>> =
            Single.fromCallable<List<T>> { dataDao.getAll() }
                    .subscribeOn(schedulers.db)

    override fun getById(id: Long): Single<T>  =
            Single.fromCallable { dataDao.getById(id) }
                    .subscribeOn(schedulers.db)

    override fun insertData(data: List<T>): Single<List<T>> =
            Single.fromCallable { dataDao.insertAll(data); data }
                    .subscribeOn(schedulers.db)

    override fun insertData(data: T): Single<T> =
            Single.fromCallable { dataDao.insert(data); data }
                    .subscribeOn(schedulers.db)

    // an update is done as delete followed by a fresh insert
    override fun updateData(data: T): Single<Unit> =
            Single.fromCallable { dataDao.delete(data); dataDao.insert(data) }
                    .subscribeOn(schedulers.db)

    /**
     * Both the delete and the insertAll run in one callable on the db scheduler, so a subscriber
     * sees a single completion after both.
     */
    override fun updateData(data: List<T>): Single<Unit> =
            Single.fromCallable { dataDao.delete(data); dataDao.insertAll(data) }
                    .subscribeOn(schedulers.db)

    override fun removeData(data: T): Single<Unit> =
            Single.fromCallable { dataDao.delete(data) }
                    .subscribeOn(schedulers.db)

    override fun removeData(data: List<T>): Single<Unit> =
            Single.fromCallable { dataDao.delete(data) }
                    .subscribeOn(schedulers.db)

    override fun clearCache(): Single<Unit> =
            Single.fromCallable { dataDao.clear() }
                    .subscribeOn(schedulers.db)

    override fun existsBy(id: Long): Single<Boolean> =
            Single.fromCallable { dataDao.existsBy(id) }
                    .subscribeOn(schedulers.db)

}
