/*
 * Contract for a no-argument use case; operator invoke lets callers write useCase().
 */
package com.pelvibex.domain.use_case

interface WithoutArgUseCase<R> {

    operator fun invoke(): R

}
