/*
 * Defines the content screen's view and presenter contract: the view receives the news-adapter
 * presenter, switches category pages and opens full news at a list position.
 */
package com.pelvibex.domain.mvp.ui.content_screen

import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.adapter.NewsAdapterMvp
import com.pelvibex.domain.mvp.base.ui.BaseMvp

interface ContentMvp {

    interface View : BaseMvp.BaseView {
        fun onAdapterCreated(presenter: NewsAdapterMvp.Presenter)
        fun showCategoryPage(position: Int)
        fun showFullNews(list: List<News>, position: Int)
    }

    interface Presenter : BaseMvp.BasePresenter<View>

}
