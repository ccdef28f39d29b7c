/*
 * Runs a caller-supplied request against the shared API client and subscribes it on the app's IO
 * scheduler. The lambda gets the client as its receiver, so each instance fixes which endpoint it
 * calls while load stays the same.
 */
package com.pelvibex.domain.repository

import com.pelvibex.domain.api.Api
import com.pelvibex.domain.api.ClientApiImpl
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.ResponseServer

import io.reactivex.Single

internal class DefaultRepositoryImpl<R: Any, T: ResponseServer<R>>(
    private val loadData : ClientApiImpl.() -> Single<T>
) : DefaultRepository<T> {

    override fun load(): Single<T> = Api.client.loadData()
        .subscribeOn(ComponentProvider.instance.appSchedulers.io)

}
