package com.PelviBex.RssLite

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.base.adapter.ViewHolder
import com.PelviBex.RssLite.databinding.ActivityContainerBinding
import com.PelviBex.RssLite.databinding.FragmentContentBinding
import com.google.firebase.FirebaseApp
import com.pelvibex.core.ComponentProviderImpl
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.NewsArgs
import newsserver.NewsServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the news server stand-in and points the app at it; the App under test is the manifest's.
 */
abstract class AppTest {
    lateinit var server: NewsServer
    val app: Application get() = RuntimeEnvironment.getApplication()
    val component: ComponentProvider get() = ComponentProvider.instance

    @Before
    fun startServer() {
        server = NewsServer().start()
        System.setProperty(ComponentProviderImpl.API_BASE_URL_SETTING, server.baseUrl)
        // The host's part: Robolectric starts no content provider, so not FirebaseInitProvider.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until the condition holds: Rx results come back on it. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for a second, so that whatever was asked for has come back. */
    fun settle() {
        val end = System.currentTimeMillis() + 1_000
        waitFor("a second") { System.currentTimeMillis() >= end }
    }

    fun startContainer(intent: Intent = Intent(app, ContainerActivity::class.java)): ContainerActivity =
        Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()

    val ContainerActivity.bar: ActivityContainerBinding
        get() = ActivityContainerBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    val ContainerActivity.content: FragmentContentBinding
        get() = FragmentContentBinding.bind(bar.activityLayoutContainer.getChildAt(0))

    /** The binding of the list item at position, once it is laid out. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> RecyclerView.item(position: Int): B {
        waitFor("item $position") { findViewHolderForAdapterPosition(position) != null }
        return (findViewHolderForAdapterPosition(position) as ViewHolder<*>).binding as B
    }

    /** The category page at position of the content's ViewPager2. */
    fun <B : ViewBinding> ContainerActivity.page(position: Int): B =
        (content.viewPager.getChildAt(0) as RecyclerView).item(position)

    /** The news of the stand-in's first category, as the app's client reads them. */
    fun serverNews(page: Int) =
        component.dataRepository.newsRepo.load(NewsArgs("space", page)).blockingGet().result

    /** The text that a share chooser sends. */
    fun Intent.sharedText(): String? =
        getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)

    /** The intents that the activity started, oldest first; taking them clears the list. */
    fun android.app.Activity.started(): List<Intent> =
        generateSequence { shadowOf(this).nextStartedActivity }.toList().asReversed()
}
