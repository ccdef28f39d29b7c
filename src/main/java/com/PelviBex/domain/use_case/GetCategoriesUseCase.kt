/*
 * Produces the category list and prefers server data, which it writes through a local cache before
 * reading it back. loadRemote fetches the categories, saves the server hash in preferences,
 * numbers each item by its position, stores the list and returns the cache's contents.
 * checkForLoad asks the hash repository whether the saved hash is still valid, and reads only the
 * cache if it is.
 */
package com.pelvibex.domain.use_case

import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.Category

import io.reactivex.Observable
import io.reactivex.Single

class GetCategoriesUseCase : WithoutArgUseCase<Single<List<Category>>> {

    /**
     * The cache is resolved once on first use, while the repos are fetched from the provider again
     * on each access.
     */
    private val cache by lazy { ComponentProvider.instance.dataRepository.getCategoryCache() }
    private val categoryRepo get() = ComponentProvider.instance.dataRepository.categoryRepo
    private val hashRepo get() = ComponentProvider.instance.dataRepository.hashRepo
    private var categoryHash
        get() = ComponentProvider.instance.preferences.getCategoryHash()
        set(value) { ComponentProvider.instance.preferences.setCategoryHash(value) }

    override fun invoke(): Single<List<Category>> = if ("".isEmpty())
        loadRemote(isSubscribe = false) else checkForLoad(isSubscribe = false)

    private fun checkForLoad(isSubscribe: Boolean): Single<List<Category>> = hashRepo.load(categoryHash)
        .flatMap { if (it.result.isValid) loadCache() else loadRemote(isSubscribe) }

    private fun loadRemote(isSubscribe: Boolean): Single<List<Category>> =
        categoryRepo.load()
            .doOnSuccess { categoryHash = it.data.hash ?: "" }
            .flatMapObservable { Observable.fromIterable(it.result.withIndex()) }
            .map { it.value.copy(isChecked = true, index = it.index) }
            .filter { it.isChecked }
            .toList()
            .flatMap { cache.updateData(it) }
            .flatMap { loadCache() }
            .onErrorResumeNext { loadCache() }

    private fun loadCache(): Single<List<Category>> = cache.getData()

}
