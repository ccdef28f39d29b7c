/*
 * Contract for a source that yields one value of T through an RxJava Single and takes no input.
 */
package com.pelvibex.domain.repository

import io.reactivex.Single

interface DefaultRepository<out T: Any> {

    fun load(): Single<@UnsafeVariance T>

}
