/*
 * Contract pairing the container presenter, which toggles notifications, with its view, which
 * initializes listeners and updates the toolbar's state and title.
 */
package com.pelvibex.domain.mvp.ui.container_screen

import com.pelvibex.domain.data.Screens
import com.pelvibex.domain.mvp.base.ui.BaseMvp

interface ContainerMvp {

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onShowNotification(isShow: Boolean)
    }

    interface View : BaseMvp.BaseView {
        fun initListeners()
        fun showToolbarState(screen: Screens)
        fun showToolbarTitle(title: String)
    }
}
