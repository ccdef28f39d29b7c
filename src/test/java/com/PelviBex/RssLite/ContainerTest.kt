/*
 * Robolectric tests of ContainerActivity against the test's NewsServer. A notification intent
 * carrying a news selects a category tab and opens that news in a NewsPagerFragment. The toolbar
 * menu opens an about dialog and a website, and its notification switch subscribes the stored
 * token on the server or unsubscribes it. Each test drives the views, then runs the main looper
 * with waitFor or settle until Rx results arrive.
 */
package com.PelviBex.RssLite

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.databinding.ItemMenuBinding
import com.PelviBex.RssLite.databinding.ItemMenuRbBinding
import com.PelviBex.RssLite.fragments.ContentFragment
import com.PelviBex.RssLite.fragments.NewsPagerFragment
import com.pelvibex.domain.data.News
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContainerTest : AppTest() {

    /**
     * Every intent names category "2", and the first test expects pager item 1 for it. The news
     * extra is added only when a news is given.
     */
    private fun newsIntent(news: News?) = Intent(app, ContainerActivity::class.java).apply {
        if (news != null) putExtra(ContainerActivity.NEWS_FROM_NOTIFICATION, news)
        putExtra(ContainerActivity.CATEGORY_FROM_NOTIFICATION, "2")
    }

    /**
     * A news counts as opened when the last NewsPagerFragment's view holds a child tagged with the
     * id as text, for example tag "27" for News(27).
     */
    private fun ContainerActivity.opened(id: Long) = supportFragmentManager.fragments
        .lastOrNull { it is NewsPagerFragment }?.view?.findViewWithTag<View>("$id") != null

    @Test
    fun notificationNewsSelectsItsCategoryAndOpensIt() {
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, newsIntent(News(27, "Pushed"))).setup()
        val activity = controller.get()
        waitFor("news opened") { activity.opened(27) }
        assertEquals(1, activity.content.viewPager.currentItem)
        assertEquals("Pushed", activity.bar.toolbarTitle.text.toString())

        // A new intent without a news keeps the screen; with one it replaces the content.
        val content = activity.supportFragmentManager.fragments.first { it is ContentFragment }
        // waitFor { true } idles the main looper once, which is enough for the new intent to be
        // handled before the fragments are compared.
        controller.newIntent(newsIntent(null))
        waitFor { true }
        assertSame(content, activity.supportFragmentManager.fragments.first { it is ContentFragment })
        controller.newIntent(newsIntent(News(28, "Pushed again")))
        waitFor("second news opened") { activity.opened(28) }
        assertNotSame(content, activity.supportFragmentManager.fragments.first { it is ContentFragment })
    }

    @Test
    fun notificationNewsWithNoCategoriesShowsNoTabs() {
        // With the server stopped, category loading fails. The Rx error handler catches any error
        // that no subscriber handled, so an empty list shows that the failure reached an onError.
        server.stop()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val activity = startContainer(newsIntent(News(27, "Pushed")))
            settle()
            assertEquals(0, activity.content.tabs.tabCount)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // Resetting restores the global handler so that later tests don't inherit the
            // collecting one.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun menuTogglesAndOffersAboutAndWebsite() {
        val activity = startContainer()
        val bar = activity.bar
        bar.menuButton.performClick()
        assertTrue(bar.includeMenu.root.isVisible)
        // createdFromResId tells which drawable the button shows: the active icon while the menu
        // is open, the plain one when it is closed.
        assertEquals(R.drawable.actionbar_ic_menu_actively, shadowOf(bar.menuButton.drawable).createdFromResId)
        bar.menuButton.performClick()
        assertFalse(bar.includeMenu.root.isVisible)
        assertEquals(R.drawable.actionbar_ic_menu, shadowOf(bar.menuButton.drawable).createdFromResId)

        bar.menuButton.performClick()
        assertEquals(3, bar.includeMenu.listMenu.adapter!!.itemCount)
        bar.includeMenu.listMenu.item<ItemMenuBinding>(0).root.performClick()
        assertFalse(bar.includeMenu.root.isVisible)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val about = findText(dialog.window!!.decorView, app.getText(R.string.about_text).toString())!!
        assertTrue((about.text as Spanned).getSpans(0, about.text.length, URLSpan::class.java).isNotEmpty())

        bar.menuButton.performClick()
        // This drains intents started earlier, so that single() below sees only the one the
        // website item starts.
        activity.started()
        bar.includeMenu.listMenu.item<ItemMenuBinding>(1).root.performClick()
        val site = activity.started().single()
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("http://phys.org/", site.dataString)

        // A tap outside the list, or Back, closes the menu.
        bar.menuButton.performClick()
        // A click on the menu root itself, outside the list items, acts as the tap outside.
        bar.includeMenu.root.performClick()
        assertFalse(bar.includeMenu.root.isVisible)
        bar.menuButton.performClick()
        bar.menuBack.performClick()
        assertFalse(bar.includeMenu.root.isVisible)
    }

    /**
     * Searches depth first for the first TextView whose text equals the given text; gives null
     * when none matches.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun notificationSwitchSubscribesAndStoresPreference() {
        // The token is stored and already subscribed on the server before the activity starts.
        component.preferences.setToken("tok")
        component.dataRepository.subscribeRepo.load("tok").blockingGet()
        val activity = startContainer()
        val bar = activity.bar
        bar.menuButton.performClick()
        val switch = bar.includeMenu.listMenu.item<ItemMenuRbBinding>(2).root
        assertTrue(switch.isChecked)

        switch.isChecked = false
        waitFor("stored off") { !component.preferences.isShowNotifications() }
        assertEquals(emptySet<String>(), server.subscribedTokens)

        // Reopened, the switch shows the stored value; on asks the permission first.
        bar.menuButton.performClick()
        // Closing and reopening the menu rebinds its list, so the switch is read anew.
        bar.menuButton.performClick()
        val again = bar.includeMenu.listMenu.item<ItemMenuRbBinding>(2).root
        assertFalse(again.isChecked)
        again.isChecked = true
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric shows no permission dialog, so the grant is delivered by hand with the
        // request code it recorded.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("stored on") { component.preferences.isShowNotifications() }
        assertEquals(setOf("tok"), server.subscribedTokens)

        // A failed call leaves the preference as it was.
        server.stop()
        again.isChecked = false
        // This is a negative check. The looper runs about 50 times over roughly half a second, and
        // the preference must still be on afterwards.
        repeat(50) { waitFor { true }; Thread.sleep(10) }
        assertTrue(component.preferences.isShowNotifications())
    }
}
