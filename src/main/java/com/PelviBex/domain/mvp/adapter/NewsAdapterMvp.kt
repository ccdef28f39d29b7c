package com.pelvibex.domain.mvp.adapter

import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.base.adapter.BaseAdapterMvp

/**
 * The category pages: one page a category, each with its news list (and detail pane on tablets).
 */
interface NewsAdapterMvp {
    interface Adapter : BaseAdapterMvp.BaseAdapter {
        val items: MutableList<Category>
        fun updateNews(list: List<News>, path: String, isClear: Boolean)
        fun showFullNews(item: FullNews, path: String)
    }

    interface Presenter : BaseAdapterMvp.BasePresenter<Adapter> {
        fun onItemClick(list: List<News>, position: Int, categoryPosition: Int, path: String)
        fun onPositionCreated(size: Int, path: String)
    }
}
