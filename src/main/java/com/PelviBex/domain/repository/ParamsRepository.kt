/*
 * Contract for a source that turns a request body of type B into one value of T through a Single.
 */
package com.pelvibex.domain.repository

import io.reactivex.Single

interface ParamsRepository<in B: Any, out T: Any> {

    fun load(body: B): Single<@UnsafeVariance T>

}
