package com.pelvibex.domain.api

/**
 * The news server's endpoints, relative to ComponentProvider.apiBaseUrl, and the one client that
 * the repositories call.
 */
object Api {
    const val CATEGORIES = "categories"
    const val HASH = "categories/hash"
    const val NEWS_IN_CATEGORY = "category"
    const val NEWS = "news"
    const val SUBSCRIBE = "subscribe"
    const val UNSUBSCRIBE = "unsubscribe"

    const val PARAM_HASH = "hash"
    const val PARAM_PAGE = "page"
    const val PARAM_LIMIT = "limit"

    val client: ClientApiImpl by lazy { ClientApiImpl() }
}
