/*
 * Contract of the pager that shows one news per page. The presenter gets the page id and position
 * to load, the opened title, and share and open requests by position.
 */
package com.pelvibex.domain.mvp.adapter

import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.base.adapter.BaseAdapterMvp

/**
 * The news pager: one page a news.
 */
interface NewsViewPagerAdapter {
    interface Adapter : BaseAdapterMvp.BaseAdapter {
        val items: MutableList<News>
    }

    interface Presenter : BaseAdapterMvp.BasePresenter<Adapter> {
        fun onNewsOpened(title: String)
        fun onLoadPage(id: Long, position: Int)
        fun onShareClick(position: Int): Unit?
        fun onOpenClick(position: Int): Unit?
    }
}
