package com.pelvibex.domain.mvp.base.service

/**
 * The contract of a service and its presenter.
 */
interface BaseServiceMvp {
    interface BaseService

    interface BasePresenter<S : BaseService> {
        fun attachService(service: S)
        fun detachService()
        fun onCreate()
    }
}
