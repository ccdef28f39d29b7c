/*
 * Contracts for the splash screen. The view fetches a token, asks for permissions or moves on, and
 * the presenter learns whether fetching or sending the token failed.
 */
package com.pelvibex.domain.mvp.ui.splash_screen

import com.pelvibex.domain.mvp.base.ui.BaseMvp

interface SplashMvp {
    interface View: BaseMvp.BaseView {
        fun getToken()
        fun askPermissions()
        fun startContainerActivity()
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onTokenSuccess(token: String)
        fun onTokenError(isSendError: Boolean)
    }
}
