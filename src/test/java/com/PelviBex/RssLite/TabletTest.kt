package com.PelviBex.RssLite

import androidx.core.view.isVisible
import com.PelviBex.RssLite.databinding.ItemNewsBinding
import com.PelviBex.RssLite.databinding.ItemTabletNewsBinding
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

    @Test
    fun tabletShowsListAndDetailPane() {
        assertTrue(component.isTablet())
        val news = serverNews(1)
        fun html(id: Long) = component.dataRepository.fullNewsRepo.load(id).blockingGet().result.html
        val activity = startContainer()
        waitFor("tabs") { activity.content.tabs.tabCount == 3 }
        val page = activity.page<ItemTabletNewsBinding>(0)
        val pane = page.itemNewsDetail
        fun shown() = shadowOf(pane.newsContent).lastLoadDataWithBaseURL?.data
        waitFor("first news in the pane") { shown() == html(news[0].idNews) }
        assertTrue(page.itemNewsCategory.rvNews.isVisible)

        page.itemNewsCategory.rvNews.item<ItemNewsBinding>(1).root.performClick()
        waitFor("clicked news in the pane") { shown() == html(news[1].idNews) }
        activity.started()
        pane.newsOpen.performClick()
        pane.newsShare.performClick()
        val (browser, chooser) = activity.started()
        assertEquals(news[1].url, browser.dataString)
        assertEquals(news[1].url, chooser.sharedText())
    }
}
