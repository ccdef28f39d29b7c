/*
 * Runs under a large-screen qualifier, so component.isTablet() holds and each category page holds
 * both the list and a detail pane. The pane first shows the first news and then a tapped one; its
 * open and share buttons start a browser and a chooser. A news from a notification for category 2
 * shows in that category's pane and is still shown after the list's first page arrives. html loads
 * the expected full news through the repository, so the HTML the pane's WebView received can be
 * compared with it.
 */
package com.PelviBex.RssLite

import android.content.Intent
import androidx.core.view.isVisible
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.databinding.ItemNewsBinding
import com.PelviBex.RssLite.databinding.ItemNewsDetailBinding
import com.PelviBex.RssLite.databinding.ItemTabletNewsBinding
import com.pelvibex.domain.data.News
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp-w960dp-h720dp")
class TabletTest : AppTest() {

    /**
     * Blocks on the repository's load of the full news and returns its HTML.
     */
    private fun html(id: Long) = component.dataRepository.fullNewsRepo.load(id).blockingGet().result.html

    /**
     * Null until the pane's WebView has received HTML through loadDataWithBaseURL.
     */
    private fun ItemNewsDetailBinding.shown() = shadowOf(newsContent).lastLoadDataWithBaseURL?.data

    @Test
    fun tabletShowsListAndDetailPane() {
        assertTrue(component.isTablet())
        val news = serverNews(1)
        val activity = startContainer()
        waitFor("tabs") { activity.content.tabs.tabCount == 3 }
        val page = activity.page<ItemTabletNewsBinding>(0)
        val pane = page.itemNewsDetail
        waitFor("first news in the pane") { pane.shown() == html(news[0].idNews) }
        assertTrue(page.itemNewsCategory.rvNews.isVisible)

        page.itemNewsCategory.rvNews.item<ItemNewsBinding>(1).root.performClick()
        waitFor("clicked news in the pane") { pane.shown() == html(news[1].idNews) }
        activity.started()
        pane.newsOpen.performClick()
        pane.newsShare.performClick()
        // Open was tapped before share here, so the destructuring order is browser, then chooser.
        val (browser, chooser) = activity.started()
        assertEquals(news[1].url, browser.dataString)
        assertEquals(news[1].url, chooser.sharedText())
    }

    @Test
    fun notificationNewsStaysInItsCategoryPane() {
        val intent = Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.NEWS_FROM_NOTIFICATION, News(27, "Pushed"))
            .putExtra(ContainerActivity.CATEGORY_FROM_NOTIFICATION, "2")
        val activity = startContainer(intent)
        waitFor("tabs") { activity.content.tabs.tabCount == 3 }
        val page = activity.page<ItemTabletNewsBinding>(1)
        waitFor("pushed news in the pane") { page.itemNewsDetail.shown() == html(27) }
        // The page for category 2 has four news on its first page.
        waitFor("first page") { page.itemNewsCategory.rvNews.adapter?.itemCount == 4 }
        // After settle, the pane must still show the pushed news and not be replaced by the list's
        // first row.
        settle()
        assertEquals(html(27), page.itemNewsDetail.shown())
    }
}
