/*
 * Contracts for a news pager. The presenter loads a page's full content by id and pager position.
 * The view builds the adapter, moves the pager, refreshes a changed item, and opens or shares a
 * news URL.
 */
package com.pelvibex.domain.mvp.ui.news_pager_screen

import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.mvp.adapter.NewsViewPagerAdapter
import com.pelvibex.domain.mvp.base.ui.BaseMvp

interface NewsPagerMvp {
    interface View: BaseMvp.BaseView {
        fun adapterCreate(presenter: NewsViewPagerAdapter.Presenter, position: Int)
        fun setPagerPosition(position: Int)
        fun inAdapterItemChanged(item: FullNews)
        fun openNews(url: String)
        fun shareNews(url: String)
    }

    interface Presenter : BaseMvp.BasePresenter<View> {
        fun onLoadPage(id: Long, position: Int)
    }
}
