/*
 * Declares the view and presenter contracts for the main screen.
 */
package com.pelvibex.domain.mvp.ui.main_screen

import com.pelvibex.domain.mvp.base.ui.BaseMvp

interface MainMvp {
    interface View: BaseMvp.BaseView {
        fun initListeners()
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
    }
}
