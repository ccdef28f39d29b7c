/*
 * Builds and shows a system notification for each incoming Firebase message. handleIntent strips
 * two extras from the raw intent before the base class handles it. onMessageReceived then rebuilds
 * a copy of the message with one of those extras set back to "1". It reads the notification title
 * and body from that copy, and the news id, URL and category from the original data map.
 * sendNotification turns the result into a tap intent for ContainerActivity and posts it on a
 * high-importance channel.
 */
package com.PelviBex.RssLite.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.PelviBex.RssLite.R
import com.PelviBex.RssLite.activities.ContainerActivity
import com.PelviBex.RssLite.util.string
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelvibex.domain.data.News
import com.pelvibex.domain.util.getToLongOrMinusOne

class MessagingService : FirebaseMessagingService() {

	data class Message(
		val newsID: Long, val newsTitle: String,
		val canonicalUrl: String, val categoryID: String
	)

	override fun onNewToken(token: String) {
		Log.i("FIREBASE", "New token received")
	}

	/**
	 * Runs before the base class dispatches the intent, so the two extras are already gone when
	 * onMessageReceived is reached.
	 */
	override fun handleIntent(intent: Intent) {
		intent.removeExtra("gcm.n.e")
		intent.removeExtra("gcm.notification.e")
		super.handleIntent(intent)
	}

	override fun onMessageReceived(message: RemoteMessage) {
		super.onMessageReceived(message)
		// The extra is set on a fresh intent copy rather than on message itself, so the
		// notification title and body below come from rMessage.
		val intent = message.toIntent()
		intent.putExtra("gcm.notification.e", "1")
		val rMessage = RemoteMessage(intent.extras)
		// Missing keys fall back: the body becomes "" and the title and URL stay as whatever the
		// data map returns.
		val news = News(
			message.data["newsID"].getToLongOrMinusOne(),
			rMessage.data["newsTitle"],
			text = rMessage.notification?.body ?: "",
			url = message.data["canonicalUrl"]
		)
		// An empty category id is passed on when the payload has no "categoryID".
		val categoryID = message.data["categoryID"] ?: ""
		sendNotification(news, categoryID, rMessage.notification?.title ?: "")
	}

	private fun sendNotification(news: News, categoryID: String, title: String) {
		val intent = Intent(this, ContainerActivity::class.java)
			.putExtra("news", news)
			.putExtra("category", categoryID)
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message, so
		// its extras are overwritten by the latest news and category.
		val pendingIntent = PendingIntent.getActivity(
			this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or
				PendingIntent.FLAG_IMMUTABLE
		)

		val channelId = this.string(R.string.default_notification_channel_id)
		val notificationBuilder = NotificationCompat.Builder(this, channelId)
			.setDefaults(NotificationCompat.DEFAULT_ALL)
			.setSmallIcon(R.mipmap.ic_launcher)
			.setContentTitle(title)
			.setContentText(news.text)
			.setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH)
			.setContentIntent(pendingIntent)

		val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		// Creating the channel on every message with the same id keeps it registered; calling this
		// again with an existing id does not reset the importance the user chose.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Notification channels exist only on API 26+
			val channel = NotificationChannel(channelId, "Default notification channel", NotificationManager.IMPORTANCE_HIGH).apply {
				description = getString(R.string.app_name)
				enableLights(true)
				enableVibration(true)
				lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
				lightColor = getColor(R.color.colorAccent)
			}
			notificationManager.createNotificationChannel(channel)
		}
		// The fixed id 0 makes each new notification replace the previous one instead of stacking.
		notificationManager.notify(0, notificationBuilder.build())
	}
}
