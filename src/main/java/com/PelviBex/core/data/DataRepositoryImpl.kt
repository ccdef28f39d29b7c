/*
 * Supplies the network repositories and disk caches that the domain layer asks for, all backed by
 * the one Database passed in. Each repository getter builds a fresh ParamsRepositoryImpl or
 * DefaultRepositoryImpl around a lambda that names one API call. Each cache getter wraps one of
 * that database's DAOs in a new DiskCache that uses the app schedulers.
 */
package com.pelvibex.core.data

import com.google.gson.JsonElement
import com.pelvibex.domain.component.AppSchedulers
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.component.DataRepository
import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.HashData
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.NewsArgs
import com.pelvibex.domain.data.ResponseServer
import com.pelvibex.domain.data.local.cache.Cache
import com.pelvibex.domain.data.local.cache.DiskCache
import com.pelvibex.domain.data.local.db.Database
import com.pelvibex.domain.data.local.db.dao.DataDao
import com.pelvibex.domain.repository.DefaultRepository
import com.pelvibex.domain.repository.DefaultRepositoryImpl
import com.pelvibex.domain.repository.ParamsRepository
import com.pelvibex.domain.repository.ParamsRepositoryImpl
import okhttp3.RequestBody.Companion.toRequestBody

class DataRepositoryImpl(private val db: Database) : DataRepository {

    /**
     * Looked up through ComponentProvider.instance on every read, so ComponentProvider.inject must
     * have run before any cache is built.
     */
    private val schedulers: AppSchedulers
        get() = ComponentProvider.instance.appSchedulers

    // Each repository lambda runs with the API client as its receiver.
    override val newsRepo: ParamsRepository<NewsArgs, ResponseServer.ResponseNews>
        get() = ParamsRepositoryImpl<NewsArgs, List<News>, ResponseServer.ResponseNews> { getNewsInCategory(it) }

    override val categoryRepo: DefaultRepository<ResponseServer.ResponseCategory>
        get() = DefaultRepositoryImpl<List<Category>, ResponseServer.ResponseCategory> { getCategory() }

    override val hashRepo: ParamsRepository<String, ResponseServer.ResponseHash>
        get() = ParamsRepositoryImpl<String, HashData, ResponseServer.ResponseHash> { checkHash(it) }

    override val fullNewsRepo: ParamsRepository<Long, ResponseServer.ResponseFullNews>
        get() = ParamsRepositoryImpl<Long, FullNews, ResponseServer.ResponseFullNews> { getNews(it) }

    override val subscribeRepo: ParamsRepository<String, ResponseServer.NoResult>
        get() = ParamsRepositoryImpl<String, JsonElement, ResponseServer.NoResult> { postSubscribe(it.toRequestBody()) }

    override val unsubscribeRepo: ParamsRepository<String, ResponseServer.NoResult>
        get() = ParamsRepositoryImpl<String, JsonElement, ResponseServer.NoResult> { postUnsubscribe(it.toRequestBody()) }

    override fun getNewsCache(): Cache<News> {
        return diskCache(db.newsDao)
    }

    override fun getCategoryCache(): Cache<Category> {
        return diskCache(db.categoryDao)
    }

    override fun getFullNewsCache(): Cache<FullNews> {
        return diskCache(db.fullNewsDao)
    }

    /**
     * Every cache call makes a new DiskCache, and separate instances share only the DAO and the
     * schedulers.
     */
    private fun <T> diskCache(dataDao: DataDao<T>) = DiskCache(dataDao, schedulers)
}
