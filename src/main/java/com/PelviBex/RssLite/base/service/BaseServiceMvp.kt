/*
 * Base service that builds its presenter from createPresenter in onCreate, attaches itself to it
 * and then calls the presenter's onCreate. onDestroy detaches it again. The presenter is lateinit,
 * so any use before onCreate throws.
 */
package com.PelviBex.RssLite.base.service

import android.app.Service

abstract class BaseServiceMvp <P : com.pelvibex.domain.mvp.base.service.BaseServiceMvp.BasePresenter<S>, S: com.pelvibex.domain.mvp.base.service.BaseServiceMvp.BaseService> :
    Service(), com.pelvibex.domain.mvp.base.service.BaseServiceMvp.BaseService {

    protected lateinit var presenter: P
    protected abstract val createPresenter: P


    override fun onCreate() {
        super.onCreate()
        presenter = createPresenter
        presenter.attachService(this as S)
        presenter.onCreate()
    }

    override fun onDestroy() {
        presenter.detachService()
        super.onDestroy()
    }
}
