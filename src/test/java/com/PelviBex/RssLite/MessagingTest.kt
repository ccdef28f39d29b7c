/*
 * Drives the push-message service directly under Robolectric and checks what it posts. A message
 * with data yields one notification on the default channel at high importance, carrying the push
 * title and body. Its content intent opens the container activity with a News built from the data
 * and with the category. A second message without an id is checked for its fallback values. A new
 * token is checked only through the log line it writes.
 */
package com.PelviBex.RssLite

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.service.MessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelvibex.domain.data.News
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MessagingTest : AppTest() {

    /**
     * The title and body go under the notification keys that RemoteMessage reads its notification
     * part from. Each vararg pair becomes a data entry, so a repeated key keeps its last value.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("google.message_id", "m1")
        putString("gcm.notification.title", "Push title")
        putString("gcm.notification.body", "Push body")
        data.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun pushMessageNotifiesAndOpensItsNews() {
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onMessageReceived(message("newsID" to "27", "newsTitle" to "Title",
            "canonicalUrl" to "https://phys.org/news/27", "categoryID" to "2"))
        val manager = app.getSystemService(NotificationManager::class.java)
        // single() fails the test if the service posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.channelId).importance)
        assertEquals("Push title", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Push body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ContainerActivity::class.java.name, open.component!!.className)
        // The id 27 is parsed from the string "27", and the third field of the expected News
        // equals the push body rather than any data key.
        assertEquals(News(27, "Title", "Push body", url = "https://phys.org/news/27"),
            open.getSerializableExtra("news", News::class.java))
        assertEquals("2", open.getStringExtra("category"))

        // Without a news id the news gets -1 and no category; the notification replaces the last.
        service.onMessageReceived(message("newsTitle" to "No id"))
        val again = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(-1L, again.getSerializableExtra("news", News::class.java)!!.idNews)
        assertEquals("", again.getStringExtra("category"))

        // The token callback is checked only by its log line under the FIREBASE tag.
        service.onNewToken("t")
        assertTrue(ShadowLog.getLogsForTag("FIREBASE").any { it.msg == "New token received" })
    }
}
