/*
 * Fetches the news list for the given arguments from the news repository that ComponentProvider
 * supplies, and returns it as a Single. invoke hands the arguments to loadRemote. loadRemote asks
 * the repository to load them and unwraps the result field of the server response into the list
 * that callers receive.
 */
package com.pelvibex.domain.use_case

import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.NewsArgs
import com.pelvibex.domain.data.ResponseServer
import com.pelvibex.domain.data.local.cache.Cache
import com.pelvibex.domain.repository.ParamsRepository
import io.reactivex.Observable
import io.reactivex.Single

class GetNewsUseCase : WithArgUseCase<NewsArgs, Single<List<News>>> {

    /**
     * This getter runs on every access instead of storing the repository, so each load uses
     * whichever news repository the provider holds at that moment.
     */
    private val getNewsRepo: ParamsRepository<NewsArgs, ResponseServer.ResponseNews>
        get() = ComponentProvider.instance.dataRepository.newsRepo

    private val cache: Cache<News> by lazy {
        ComponentProvider.instance.dataRepository.getNewsCache()
    }

    override fun invoke(arg: NewsArgs): Single<List<News>> {
        return loadRemote(arg)
    }

    private fun loadRemote(arg: NewsArgs): Single<List<News>> {
        // Any error from load reaches the subscriber as is, since nothing in this chain catches
        // it.
        return getNewsRepo
            .load(arg)
            .map { it.result }
    }

    private fun checkForFavourites(list: List<News>): Single<List<News>> {
        return loadCache().map { cachedList -> setFavourites(list, cachedList) }
    }

    private fun loadCache() = cache.getData()

    private fun setFavourites(news: List<News>, favouriteNews: List<News>): List<News> =
        news.map { it.copy(isFavourites = favouriteNews.find { favourite -> favourite.idNews == it.idNews } != null) }

    private fun checkForFavouritesById(list: List<News>): Single<List<News>> {
        return Observable.fromIterable(list)
            .flatMapSingle { news ->
                setFavouriteById(news)
            }.toList()
    }

    private fun setFavouriteById(news: News): Single<News> {
        return cache
            .existsBy(news.idNews)
            .onErrorReturn { false }
            .map { news.copy(isFavourites = it) }
    }
}
