/*
 * Feeds a news pager from a preloaded list, starting at a given position. On create, the view
 * builds the adapter with this presenter as its callback. The presenter then fills the adapter
 * from the list, publishes the starting item's title and moves the pager to that item. Each page
 * loads its full HTML by id when asked. On resume the current screen is marked as news detail, and
 * on destroy the shared title is cleared.
 */
package com.pelvibex.domain.mvp.ui.news_pager_screen

import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.Screens
import com.pelvibex.domain.mvp.adapter.NewsViewPagerAdapter
import com.pelvibex.domain.mvp.base.ui.BasePresenterImpl

class NewsPagerPresenter(
    private val list: MutableList<News>,
    private val position: Int
) : BasePresenterImpl<NewsPagerMvp.View>(),
    NewsPagerMvp.Presenter,
    NewsViewPagerAdapter.Presenter
{
    override var adapter: NewsViewPagerAdapter.Adapter? = null
    private val getFullNews by lazy { useCases.getFullNews }

    override fun onCreate() {
        initScreen()
    }


    override fun onResume() {
        resumeScreen()
    }

    fun initScreen() {
        view?.adapterCreate(this, position)
        onAdapterCreated()
    }

    override fun onNewsOpened(title: String) {
        appListeners.title = title
    }

    override fun onLoadPage(id: Long, position: Int) {
        subscribeUi(getFullNews.invoke(id), {
                onPageLoaded(it, position)
            }, {
                onPageLoadingError(it)
            }
        )
    }

    private fun onPageLoadingError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showErrorToast(throwable.localizedMessage)
    }

    // The adapter must already be set by adapterCreate, or the item updates are skipped. Position
    // must index into list, or list[position] throws.
    override fun onAdapterCreated() {
        adapter?.items?.clear()
        adapter?.items?.addAll(list)
        adapter?.notifyDataSetChanged()
        onNewsOpened(list[position].title ?: "")
        view?.setPagerPosition(position)
    }

    private fun onPageLoaded(fullNews: FullNews, position: Int) {
        // Only the item at the loaded page's position receives the HTML, and a null HTML is stored
        // as an empty string.
        adapter?.items?.get(position)?.html = fullNews.html ?: ""
        view?.inAdapterItemChanged(fullNews)
    }

    override fun onShareClick(position: Int) = adapter?.let {
            view?.shareNews(it.items[position].url ?: "")
        }

    override fun onOpenClick(position: Int) = adapter?.let {
        view?.openNews(it.items[position].url ?: "")
    }


    fun resumeScreen() {
        appListeners.currentScreen = Screens.DETAIL_NEWS
    }

    override fun onDestroy() {
        appListeners.title = ""
        super.onDestroy()
    }
}
