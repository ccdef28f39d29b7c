/*
 * Returns a full news item by id. It reads the cache first and calls the server only when the
 * cache lookup fails. The remote result is unwrapped from its response envelope and is not written
 * back to the cache.
 */
package com.pelvibex.domain.use_case

import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.FullNews

import io.reactivex.Single

class GetFullNewsUseCase : WithArgUseCase<Long, Single<FullNews>> {

    private val cache by lazy { ComponentProvider.instance.dataRepository.getFullNewsCache() }
    private val fullNewsRepo get() = ComponentProvider.instance.dataRepository.fullNewsRepo

    override fun invoke(arg: Long): Single<FullNews> = loadCache(arg)
        .onErrorResumeNext { loadRemote(arg) }

    private fun loadRemote(arg: Long): Single<FullNews> = fullNewsRepo.load(arg)
        .map { it.result }

    private fun loadCache(arg: Long): Single<FullNews> = cache.getById(arg)

}
