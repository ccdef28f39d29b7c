/*
 * Builds each endpoint's request from the base URL and path segments, then wraps a blocking OkHttp
 * call in a Single. The Single parses the JSON body with Gson into the type given by the public
 * method's return type.
 */
package com.pelvibex.domain.api

import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.NewsArgs
import com.pelvibex.domain.data.ResponseServer
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * HTTP client of the news server. The base URL and Gson are read from ComponentProvider on each
 * call; nothing is sent until the returned Single is subscribed.
 */
class ClientApiImpl {

    private val client = OkHttpClient()

    /**
     * With args.path "sports", page 2 and limit 20, the request goes to the category/sports path
     * with the query page=2&limit=20.
     */
    fun getNewsInCategory(args: NewsArgs): Single<ResponseServer.ResponseNews> =
        get(url(Api.NEWS_IN_CATEGORY, args.path)
            .addQueryParameter(Api.PARAM_PAGE, args.page.toString())
            .addQueryParameter(Api.PARAM_LIMIT, args.limit.toString()))

    fun getCategory(): Single<ResponseServer.ResponseCategory> = get(url(Api.CATEGORIES))

    fun checkHash(hash: String): Single<ResponseServer.ResponseHash> =
        get(url(Api.HASH).addQueryParameter(Api.PARAM_HASH, hash))

    fun getNews(id: Long): Single<ResponseServer.ResponseFullNews> = get(url(Api.NEWS, id.toString()))

    fun postSubscribe(body: RequestBody): Single<ResponseServer.NoResult> = post(Api.SUBSCRIBE, body)

    fun postUnsubscribe(body: RequestBody): Single<ResponseServer.NoResult> = post(Api.UNSUBSCRIBE, body)

    /**
     * The URL and request are built when a public method is called, not on subscription, so a base
     * URL that toHttpUrl cannot parse throws IllegalArgumentException straight to the caller.
     */
    private fun url(vararg segments: String): HttpUrl.Builder =
        ComponentProvider.instance.apiBaseUrl.toHttpUrl().newBuilder().apply {
            // addPathSegments splits on slashes, so a path such as world/europe adds two segments
            // rather than one encoded segment.
            segments.forEach { addPathSegments(it) }
        }

    private inline fun <reified T : Any> get(url: HttpUrl.Builder): Single<T> =
        call(Request.Builder().url(url.build()).build(), T::class.java)

    private inline fun <reified T : Any> post(path: String, body: RequestBody): Single<T> =
        call(Request.Builder().url(url(path).build()).post(body).build(), T::class.java)

    private fun <T : Any> call(request: Request, type: Class<T>): Single<T> = Single.fromCallable {
        // execute blocks, so the Single must be subscribed off the main thread. use closes the
        // response whether parsing succeeds or throws, and a non-2xx status becomes an error
        // carrying the path and the code.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("${request.url.encodedPath}: HTTP ${response.code}")
            ComponentProvider.instance.gson.fromJson(response.body!!.charStream(), type)
        }
    }
}
