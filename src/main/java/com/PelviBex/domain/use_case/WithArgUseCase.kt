/*
 * Contract for a one-argument use case; invoke isn't an operator, so it must be called by name.
 */
package com.pelvibex.domain.use_case

interface WithArgUseCase<in A, R> {

    fun invoke(arg: A): R

}
