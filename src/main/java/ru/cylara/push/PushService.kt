/*
 * Turns each incoming Firebase data message into a high-priority notification and forwards
 * refreshed push tokens to pushTokenManager while the user is authorized. Tapping the notification
 * either sends a broadcast to MarkNotificationReadBroadcastReceiver, when the payload carries a
 * notificationId, or opens the payload link or MainActivity. The injected fields are filled in
 * onCreate, so both callbacks rely on onCreate having run first.
 */
package ru.cylara.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.di2.AppInjector
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random
import app.preferences.AppPreferences
import app.data.AppPrefs
import repository.ProjectBoardRepository
import ru.cylara.R
import ru.cylara.broadcastreceiver.MarkNotificationReadBroadcastReceiver
import ru.cylara.ui.MainActivity

class PushService : FirebaseMessagingService(){

@Inject
lateinit var pushTokenManager: AppPrefs

@Inject
lateinit var deviceInfo: ProjectBoardRepository

@Inject
lateinit var appPrefs: AppPreferences

override fun onCreate() {
super.onCreate()
// Injection runs right after super.onCreate so the lateinit fields are set before
// onMessageReceived or onNewToken reads them; otherwise they would throw
// UninitializedPropertyAccessException.
AppInjector.instance.inject(this)
}

/**
 * Called when message is received.
 *
 * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
 */
override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title = data["title"]
        val body = data["body"]
        val url = data["link"]
        val notificationId = data["notificationId"]
        // A value from 0 to 998 serves as both the PendingIntent request code and the notification
        // id, so different values keep earlier notifications and their intents apart.
        val notificationCode = Random.nextInt(999)
        var href = if (url != null) Uri.parse(url.lowercase(Locale.ROOT)) else null
        // Only a query containing "task" gets the marker, e.g. "?task=5" becomes
        // "?task=5&from=push"; links without a query stay unchanged.
        if (href != null && href.encodedQuery != null && href.encodedQuery!!.contains("task")) {
            href =
                href.buildUpon().appendQueryParameter("from", "push").build()
        }

        // Create intent to close / mark as read the notification
        val contentIntent: PendingIntent?
        if (!notificationId.isNullOrEmpty()) {
            // The receiver gets the link as intent data and the id as an extra.
            val broadcastIntent =
                Intent(this, MarkNotificationReadBroadcastReceiver::class.java)
            broadcastIntent.data = href
            broadcastIntent.putExtra("notificationId", notificationId)
            // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops other apps
            // from filling in its contents.
            contentIntent = PendingIntent.getBroadcast(
                this,
                notificationCode,
                broadcastIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Without a notificationId, a non-empty link opens an ACTION_VIEW on href; otherwise
            // MainActivity is started.
            contentIntent = PendingIntent.getActivity(
                this,
                notificationCode,
                if (!url.isNullOrEmpty()) Intent(Intent.ACTION_VIEW, href) else Intent(this, MainActivity::class.java),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Create builder of the notification ( header of notification ) .
        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
        notificationBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_launcher
            )
        )
        notificationBuilder.setSmallIcon(R.drawable.ic_notifications_notification)
        // Auto-cancel removes the notification from the shade once it is tapped.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setContentIntent(contentIntent)

        // Actual Title and Body of notification
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Finally sending the notification
        notificationManager.notify(notificationCode, notificationBuilder.build())
        }

override fun onNewToken(token: String) {
        // Tokens that arrive while the user is not authorized are not passed on.
        if (appPrefs.isAuthorized) {
            pushTokenManager.updateToken(token)
        }
        }
}
