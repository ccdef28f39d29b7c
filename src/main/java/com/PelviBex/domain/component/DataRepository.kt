/*
 * Groups the server repositories, each typed by the argument its load takes and the ResponseServer
 * type it returns, with the three disk caches of News, Category and FullNews that presenters and
 * tests reach through ComponentProvider.instance.dataRepository.
 */
package com.pelvibex.domain.component

import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.NewsArgs
import com.pelvibex.domain.data.ResponseServer
import com.pelvibex.domain.data.local.cache.Cache
import com.pelvibex.domain.repository.DefaultRepository
import com.pelvibex.domain.repository.ParamsRepository

/**
 * The server's repositories and the disk caches.
 */
interface DataRepository {
    val newsRepo: ParamsRepository<NewsArgs, ResponseServer.ResponseNews>
    val categoryRepo: DefaultRepository<ResponseServer.ResponseCategory>
    val hashRepo: ParamsRepository<String, ResponseServer.ResponseHash>
    val fullNewsRepo: ParamsRepository<Long, ResponseServer.ResponseFullNews>
    /**
     * Takes the token stored in preferences. ContainerTest subscribes "tok" through it and then
     * expects the test server's subscribedTokens to hold it.
     */
    val subscribeRepo: ParamsRepository<String, ResponseServer.NoResult>
    val unsubscribeRepo: ParamsRepository<String, ResponseServer.NoResult>
    fun getNewsCache(): Cache<News>
    fun getCategoryCache(): Cache<Category>
    fun getFullNewsCache(): Cache<FullNews>
}
