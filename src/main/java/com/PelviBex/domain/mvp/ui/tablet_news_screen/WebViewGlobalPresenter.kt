/*
 * Presenter for the web view screen contract, and its onCreate hook does nothing.
 */
package com.pelvibex.domain.mvp.ui.tablet_news_screen

import com.pelvibex.domain.mvp.base.ui.BasePresenterImpl

class WebViewGlobalPresenter: BasePresenterImpl<WebViewGlobalMvp.View>(), WebViewGlobalMvp.Presenter {



    override fun onCreate() {
    }

}
