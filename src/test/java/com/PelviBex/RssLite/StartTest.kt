package com.PelviBex.RssLite

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.databinding.ActivityContainerBinding
import com.PelviBex.RssLite.databinding.FragmentContentBinding
import com.pelvibex.core.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherStartsAppAndOpensContainerWithTabs() {
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val start = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(start, launch).setup().get()
        // No Play services here: the token request fails, so the error toast, then the container.
        waitFor("container started") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("Error receive firebase token", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)

        val container = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        val binding = ActivityContainerBinding.bind(container.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val content = FragmentContentBinding.bind(binding.activityLayoutContainer.getChildAt(0))
        waitFor("tabs") { content.tabs.tabCount == 3 }
        val titles = (0 until content.tabs.tabCount).map { content.tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Space", "Physics", "Earth"), titles)
        val page = (content.viewPager.getChildAt(0) as RecyclerView)
        waitFor("first rows") { page.findViewById<RecyclerView>(R.id.rv_news)?.adapter?.itemCount == 10 }
        println("First screen: tabs $titles")
    }
}
