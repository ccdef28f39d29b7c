/*
 * Works like the no-argument repository, but the stored client extension also receives the body
 * passed to load, so one instance can serve many requests. The work is subscribed on the app's IO
 * scheduler.
 */
package com.pelvibex.domain.repository

import com.pelvibex.domain.api.Api
import com.pelvibex.domain.api.ClientApiImpl
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.ResponseServer

import io.reactivex.Single

internal class ParamsRepositoryImpl<in B: Any, R: Any, T: ResponseServer<R>>(
    private val loadData : ClientApiImpl.(body: B) -> Single<T>
) : ParamsRepository<B, T> {

    override fun load(body: B): Single<T> = Api.client.loadData(body)
        .subscribeOn(ComponentProvider.instance.appSchedulers.io)

}
