/*
 * Runs the container activity against the test server set up by AppTest. Categories load into the
 * cache and the tabs, or come from the cache alone when the server is stopped. The first
 * category's list pages by ten, refreshes and opens news, and a long press offers open and share
 * in a popup. On a phone a tapped news opens in a pager that drives the toolbar and screen-change
 * events, and links to other hosts open a web fragment above it. The private helpers wait for
 * views before binding them: firstList needs three tabs and ten rows, and page finds a pager page
 * by the WebView tagged with the news id.
 */
package com.PelviBex.RssLite

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.activities.MainActivity
import com.PelviBex.RssLite.adapters.NewsAdapter
import com.PelviBex.RssLite.base.BaseFragment
import com.PelviBex.RssLite.base.adapter.ViewHolder
import com.PelviBex.RssLite.databinding.FragmentNewsListBinding
import com.PelviBex.RssLite.databinding.FragmentNewsWebBinding
import com.PelviBex.RssLite.databinding.ItemNewsBinding
import com.PelviBex.RssLite.databinding.ItemNewsCategoryBinding
import com.PelviBex.RssLite.databinding.ItemNewsDetailBinding
import com.PelviBex.RssLite.fragments.ContentFragment
import com.PelviBex.RssLite.fragments.NewsPagerFragment
import com.PelviBex.RssLite.fragments.WebViewGlobalFragment
import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {

    /**
     * Waits for the three tabs first, since the category pages exist only once tabs are set, then
     * waits for the first page of ten news.
     */
    private fun ContainerActivity.firstList(): RecyclerView {
        waitFor("tabs") { content.tabs.tabCount == 3 }
        val list = page<ItemNewsCategoryBinding>(0).rvNews
        waitFor("page 1") { list.adapter?.itemCount == 10 }
        return list
    }

    private fun ContainerActivity.pager(): FragmentNewsListBinding {
        waitFor("pager") { supportFragmentManager.fragments.any { it is NewsPagerFragment } }
        // Binds the fragment's existing view, so the binding reads the live views instead of
        // inflating new ones.
        return FragmentNewsListBinding.bind(supportFragmentManager.fragments.first { it is NewsPagerFragment }.requireView())
    }

    /**
     * A pager page is found through its WebView, whose tag is the id as text: the page for news 27
     * is the child that holds a view tagged "27". The wait covers pages that are not yet attached.
     */
    private fun FragmentNewsListBinding.page(id: Long): ItemNewsDetailBinding {
        waitFor("page of news $id") { pagerNews.findViewWithTag<WebView>("$id") != null }
        val root = (0 until pagerNews.childCount).map { pagerNews.getChildAt(it) }
            .first { it.findViewWithTag<WebView>("$id") != null }
        return ItemNewsDetailBinding.bind(root)
    }

    /**
     * Null until the WebView has received HTML through loadDataWithBaseURL.
     */
    private fun WebView.loadedHtml(): String? = shadowOf(this).lastLoadDataWithBaseURL?.data

    @Test
    fun categoriesComeFromServerIntoCacheAndTabs() {
        val activity = startContainer()
        waitFor("tabs") { activity.content.tabs.tabCount == 3 }
        assertEquals("Physics", activity.content.tabs.getTabAt(1)!!.text)
        // Sorted by index so that the check does not depend on the cache's own order; the hrefs
        // then match the tab order.
        val cached = component.dataRepository.getCategoryCache().getData().blockingGet().sortedBy { it.index }
        assertEquals(listOf("space", "physics", "earth"), cached.map { it.href })
        assertTrue(cached.all { it.isChecked })

        // Replaced and kept on the back stack, the fragment lets go of its view's binding; back
        // brings its tabs again.
        val fragment = activity.supportFragmentManager.fragments.first { it is ContentFragment }
        activity.supportFragmentManager.beginTransaction().replace(R.id.activity_layout_container, Fragment())
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        // The private field is read by reflection. Null here shows the binding was released with
        // the view while the fragment stayed on the back stack.
        assertNull(BaseFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment))
        activity.supportFragmentManager.popBackStack()
        waitFor("tabs again") { activity.content.tabs.tabCount == 3 }
    }

    @Test
    fun cachedCategoriesShowWhenServerIsDown() {
        // Seeds one checked category before the server stops, so a single tab titled Cached can
        // only come from the cache.
        component.dataRepository.getCategoryCache()
            .insertData(listOf(Category("9", "cached", "Cached", isChecked = true))).blockingGet()
        server.stop()
        val activity = startContainer()
        waitFor("tabs") { activity.content.tabs.tabCount == 1 }
        assertEquals("Cached", activity.content.tabs.getTabAt(0)!!.text)
        // Restarts the server so later tests find it running.
        server.start()
    }

    @Test
    fun newsListPagesRefreshesAndShowsRows() {
        val activity = startContainer()
        val list = activity.firstList()
        val first = serverNews(1)[0]
        val row = list.item<ItemNewsBinding>(0)
        assertEquals(first.title, row.itemNewsTitle.text.toString())
        // The timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds that
        // the relative date string expects.
        assertEquals(DateUtils.getRelativeTimeSpanString(first.date!!.timestamp!!.toLong() * 1000).toString(),
            row.itemNewsDate.text.toString())
        waitFor("image shown") { row.itemNewsImage.drawable != null }
        assertTrue(row.itemNewsImage.isVisible)

        // Scrolling to the end asks for the next page and appends it; the loading row sits under
        // the last row only.
        list.scrollBy(0, 100_000)
        // Counts the children of a row's root; the extra child on the last row is the loading row.
        fun rowChildren(position: Int) =
            ((list.findViewHolderForAdapterPosition(position) as ViewHolder<*>).binding as ItemNewsBinding).root.childCount
        assertEquals(4, rowChildren(9))
        assertEquals(3, rowChildren(8))
        waitFor("page 2 appended") { list.adapter?.itemCount == 20 }
        list.scrollBy(0, 300)
        // After a 300 px scroll the row at position 10 is laid out, the first news of page 2.
        assertEquals(serverNews(2)[0].title, list.item<ItemNewsBinding>(10).itemNewsTitle.text.toString())
        // The last page, news 21 to 25, is appended once: a further scroll to the end adds no row.
        list.scrollBy(0, 100_000)
        waitFor("page 3 appended") { list.adapter?.itemCount == 25 }
        list.scrollBy(0, 100_000)
        // Even after settle the count stays 25, so the end of the list brought no further rows.
        settle()
        assertEquals(25, list.adapter?.itemCount)
        list.scrollToPosition(0)

        // Pull to refresh loads page 1 again in place of what was there.
        val refresh = list.parent as SwipeRefreshLayout
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("page 1 again") { list.adapter?.itemCount == 10 }
        // The spinner must be off once the reload has finished.
        assertFalse(refresh.isRefreshing)

        // A refresh that brings a news on top moves the rows down; a tap opens the news shown.
        (list.adapter as NewsAdapter).updateNews(listOf(News(98, "On top")) + serverNews(1), true)
        list.item<ItemNewsBinding>(1).root.performClick()
        assertEquals(1, activity.pager().pagerNews.currentItem)

        // An image that can't be had is hidden.
        val image = server.baseUrl + "none.png"
        // With the server stopped, the image URL cannot load, which is the case that should hide
        // the image view.
        server.stop()
        (list.adapter as NewsAdapter).updateNews(listOf(News(99, "No image", image = image)), true)
        list.scrollToPosition(0)
        val broken = list.item<ItemNewsBinding>(0)
        waitFor("image hidden") { !broken.itemNewsImage.isVisible }
    }

    @Test
    fun longPressOffersOpenAndShare() {
        val activity = startContainer()
        val list = activity.firstList()
        list.item<ItemNewsBinding>(1).root.performLongClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.dialog_share).performClick()
        assertFalse(popup.isShowing)
        // single() requires exactly one started intent, the share chooser, whose shared text is
        // the pressed news' URL.
        val chooser = activity.started().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(serverNews(1)[1].url, chooser.sharedText())

        list.item<ItemNewsBinding>(1).root.performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.dialog_open).performClick()
        assertEquals(1, activity.pager().pagerNews.currentItem)

        // Rebound into a row that another category used, the list anchors its popup on the
        // pressed row.
        (activity.content.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
        // Tabs 1, 2 and then 0 are visited in turn, waiting for each page, so tab 0's rows come
        // back through rebinding.
        for (position in listOf(1, 2, 0)) {
            activity.content.viewPager.setCurrentItem(position, false)
            activity.page<ItemNewsCategoryBinding>(position)
        }
        val row = activity.page<ItemNewsCategoryBinding>(0).rvNews.item<ItemNewsBinding>(1).root
        row.performLongClick()
        // mAnchor is PopupWindow's private WeakReference to its anchor view; assertSame demands
        // the very row just pressed.
        val anchor = PopupWindow::class.java.getDeclaredField("mAnchor").apply { isAccessible = true }
        assertSame(row, (anchor.get(shadowOf(app).latestPopupWindow) as WeakReference<*>).get())
    }

    @Test
    fun phoneReadsNewsInPager() {
        val activity = startContainer()
        val list = activity.firstList()
        val news = serverNews(1)
        val screens = mutableListOf<Screens>()
        // Collects every screen change from this point, under the test class as key.
        component.appListeners.subscribeScreenChange(NewsTest::class) { screens += it }
        list.item<ItemNewsBinding>(1).root.performClick()
        val pager = activity.pager()
        assertEquals(1, pager.pagerNews.currentItem)
        val page = pager.page(news[1].idNews)
        waitFor("full news") { page.newsContent.loadedHtml() != null }
        // The full news HTML, not the list text, is what the page loads.
        assertTrue(page.newsContent.loadedHtml()!!.contains("https://example.org/"))
        assertEquals(news[1].title, activity.bar.toolbarTitle.text.toString())
        assertTrue(activity.bar.menuBack.isVisible)
        assertFalse(activity.bar.menuLogo.isVisible)

        // The title follows the pager's current item at once, with no wait.
        pager.pagerNews.currentItem = 2
        assertEquals(news[2].title, activity.bar.toolbarTitle.text.toString())

        // The result is dropped; the next call is then destructured in tap order into the chooser
        // and the browser intent.
        activity.started()
        page.newsShare.performClick()
        page.newsOpen.performClick()
        val (chooser, browser) = activity.started()
        assertEquals(news[1].url, chooser.sharedText())
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(news[1].url, browser.dataString)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("pager removed") { activity.supportFragmentManager.fragments.none { it is NewsPagerFragment } }
        assertFalse(activity.bar.menuBack.isVisible)
        assertTrue(activity.bar.menuLogo.isVisible)
        assertEquals("", activity.bar.toolbarTitle.text.toString())
        // Three events: the list, the detail when the pager opened, and the list again after back.
        assertEquals(listOf(Screens.NEWS, Screens.DETAIL_NEWS, Screens.NEWS), screens)
    }

    @Test
    fun linkToAnotherSiteOpensOverPagerAndBackClosesIt() {
        val activity = startContainer()
        activity.firstList().item<ItemNewsBinding>(0).root.performClick()
        val web = activity.pager().page(serverNews(1)[0].idNews).newsContent
        val client = shadowOf(web).webViewClient
        // A link on the news site's own host returns false, so the WebView loads it itself. A link
        // to another host returns true, and the app opens it in a WebViewGlobalFragment.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://phys.org/news/other.html")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.org/papers/1")))
        waitFor("web page") { activity.supportFragmentManager.fragments.any { it is WebViewGlobalFragment } }
        val page = FragmentNewsWebBinding.bind(
            activity.supportFragmentManager.fragments.first { it is WebViewGlobalFragment }.requireView())
        assertEquals("https://example.org/papers/1", shadowOf(page.newsContent).lastLoadedUrl)
        assertTrue(page.newsContent.settings.builtInZoomControls)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("web page closed") { activity.supportFragmentManager.fragments.none { it is WebViewGlobalFragment } }
        // Back closed only the web fragment: nothing is left on the back stack and the pager is
        // still there.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is NewsPagerFragment })
    }

    /**
     * A main-frame GET with a gesture and no headers; only the URL changes between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun mainScreenPrintsCategories() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // System.out goes to an autoflushing buffer and is restored in finally, so a failed wait
        // does not leave later tests writing into it.
        System.setOut(PrintStream(out, true))
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Looks for a category printed with the title Earth in the captured output.
            waitFor("categories printed") { out.toString().contains("title=Earth") }
        } finally {
            System.setOut(stdout)
        }
    }
}
