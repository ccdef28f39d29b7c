/*
 * Runs the splash flow. The view fetches a token, and the presenter stores it in preferences
 * before sending it through the subscribe repository. A successful send leads to the permission
 * request. A failure to fetch or send shows a toast and still opens the container activity.
 */
package com.pelvibex.domain.mvp.ui.splash_screen

import com.pelvibex.domain.mvp.base.ui.BasePresenterImpl

class SplashPresenter : BasePresenterImpl<SplashMvp.View>(), SplashMvp.Presenter {
    private val subscribeRepo by lazy { dataRepository.subscribeRepo }

    override fun onCreate() {
        initScreen()
    }

    fun initScreen() {
        view?.getToken()
    }

    override fun onTokenSuccess(token: String) {
        preferences.setToken(token)
        sendToken(token)
    }

    private fun sendToken(token: String) {
        subscribeUi(subscribeRepo.load(token), {
            view?.askPermissions()
        }, {
            onTokenError(true)
        })
    }

    override fun onTokenError(isSendError: Boolean) {
        view?.showErrorToast(if (isSendError) "Error sending token" else "Error receive firebase token")
        view?.startContainerActivity()
    }
}
