package com.PelviBex.RssLite

import android.app.Application
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.pelvibex.core.ComponentProviderImpl
import com.pelvibex.domain.component.ComponentProvider
import newsserver.NewsServer
import org.junit.After
import org.junit.Before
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
}
