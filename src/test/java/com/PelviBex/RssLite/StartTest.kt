/*
 * Checks the start-up path through the splash activity. The launch intent resolves to the
 * manifest's launcher under App; there, a failed token request shows an error toast and then opens
 * the container with three tabs. A token success stores the token, subscribes it on the server and
 * asks for the notification permission. The container then opens whether the permission is granted
 * or denied. A failed send still stores the token and continues, and notification extras given to
 * the splash are passed on to the container.
 */
package com.PelviBex.RssLite

import android.Manifest
import android.app.Activity
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.activities.SplashActivity
import com.PelviBex.RssLite.databinding.ItemNewsCategoryBinding
import com.PelviBex.RssLite.databinding.ItemNewsBinding
import com.pelvibex.core.App
import com.pelvibex.domain.data.News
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

    /** The README's start: the launcher activity under the manifest's App, then the first screen. */
    @Test
    fun launcherStartsAppAndOpensContainerWithTabs() {
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher class is loaded by name from the launch intent, so the test follows the
        // manifest instead of naming the splash class.
        @Suppress("UNCHECKED_CAST")
        val start = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(start, launch).setup().get()
        // No Play services here: the token request fails, so the error toast, then the container.
        waitFor("container started") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("Error receive firebase token", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)

        // The intent the splash started is reused, so the container receives exactly what the
        // splash passed.
        val container = startContainer(next)
        waitFor("tabs") { container.content.tabs.tabCount == 3 }
        val titles = (0 until 3).map { container.content.tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Space", "Physics", "Earth"), titles)
        val list = container.page<ItemNewsCategoryBinding>(0).rvNews
        waitFor("first rows") { list.adapter?.itemCount == 10 }
        // Prints the tab titles and the first two row titles to the test output.
        println("First screen: tabs $titles")
        for (i in 0..1) println("  row $i: " + list.item<ItemNewsBinding>(i).itemNewsTitle.text)
    }

    @Test
    fun tokenIsStoredAndSubscribedThenPermissionAskedThenContainer() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Calls the presenter's success callback directly with a made-up token in place of a real
        // one.
        splash.presenter.onTokenSuccess("token-1")
        assertEquals("token-1", component.preferences.getToken())
        waitFor("permission asked") { shadowOf(splash).lastRequestedPermission != null }
        // The subscription is checked only after the permission request is seen, by which time the
        // send has finished.
        assertEquals(setOf("token-1"), server.subscribedTokens)
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Dropped so that the next call shows only what the permission result starts.
        splash.started()
        // Granted or denied, the container opens.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertEquals(listOf(ContainerActivity::class.java.name), splash.started().map { it.component!!.className })

        // With the permission already granted, askPermissions must still lead to a single
        // container start.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        splash.askPermissions()
        assertEquals(listOf(ContainerActivity::class.java.name), splash.started().map { it.component!!.className })
    }

    @Test
    fun failedSendShowsErrorThenContainer() {
        server.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.presenter.onTokenSuccess("token-2")
        waitFor("error toast") { ShadowToast.showedToast("Error sending token") }
        // The token is stored even though sending it failed.
        assertEquals("token-2", component.preferences.getToken())
        assertTrue(splash.started().any { it.component!!.className == ContainerActivity::class.java.name })
        // Restarts the server so later tests find it running.
        server.start()
    }

    @Test
    fun splashForwardsNotificationExtrasToContainer() {
        val news = News(7, "Seven", url = "https://phys.org/news/7")
        val intent = android.content.Intent(app, SplashActivity::class.java).putExtra("news", news).putExtra("category", "2")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Picks the one started intent that carries the news extra and checks its target, news and
        // category.
        val next = splash.started().single { it.hasExtra("news") }
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)
        assertEquals(news, next.getSerializableExtra("news"))
        assertEquals("2", next.getStringExtra("category"))
    }
}
