/*
 * Routes app-wide screen-change and title events to the view's toolbar between onCreate and
 * onDestroy, and switches notifications by loading a subscribe or unsubscribe request with the
 * stored token.
 */
package com.pelvibex.domain.mvp.ui.container_screen

import com.pelvibex.domain.mvp.base.ui.BasePresenterImpl

class ContainerPresenter : BasePresenterImpl<ContainerMvp.View>(), ContainerMvp.Presenter {

    override fun onCreate() {
        view?.apply {
            initListeners()
        }

        appListeners.subscribeScreenChange {
            view?.showToolbarState(it)
        }

        appListeners.subscribeTitle {
            view?.showToolbarTitle(it)
        }
    }

    override fun onDestroy() {
        appListeners.unsubscribeScreenChange()
        appListeners.unsubscribeTitle()
    }

    override fun onShowNotification(isShow: Boolean) {
        val repo = if (isShow)
            dataRepository.subscribeRepo
        else
            dataRepository.unsubscribeRepo

        // The preference is stored in the subscribeUi callback, after the load, not before it.
        subscribeUi(repo.load(preferences.getToken())) {
            preferences.setShowNotifications(isShow)
        }
    }
}
