package com.pelvibex.domain.mvp.base.ui

/**
 * The contract that every screen's view and presenter extend.
 */
interface BaseMvp {
    interface BaseView {
        fun showErrorToast(message: String?)
    }

    interface BasePresenter<V : BaseView> {
        fun attachView(view: V)
        fun detachView()
        fun onCreate()
        fun onResume()
        fun onDestroy()
    }
}
