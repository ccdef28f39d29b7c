/*
 * Pairs an empty view contract with a presenter contract bound to that view, both built on the
 * base MVP types.
 */
package com.pelvibex.domain.mvp.ui.tablet_news_screen

import com.pelvibex.domain.mvp.base.ui.BaseMvp

interface WebViewGlobalMvp {

    interface View: BaseMvp.BaseView {

    }

    interface Presenter: BaseMvp.BasePresenter<WebViewGlobalMvp.View> {

    }

}
