/*
 * Builds ongoing, low-priority location notifications on one fixed channel, and tapping any of
 * them opens a home activity. The constructor registers the channel on Android O and later, so a
 * notifier must exist before any notification is posted. Every notification shares one pending
 * intent created at construction. buildNotification only returns the notification, while
 * showNotification posts it under the given id, optionally with a ticker.
 */
package app.location.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ui.dialog.DrawableIds

class LocationNotifier constructor(
    private val context: Context,
    private val notificationManager: NotificationManager
) {
    /**
     * The activity class is resolved by name when the notifier is constructed, so that class has
     * to be present in the app.
     */
    private val intent: Intent = Intent(context, Class.forName("br.com.belvaza.mobile.home.HomeActivity")).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    private val notificationPendingIntent: PendingIntent =
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    fun buildNotification(notificationText: String): Notification {
        return createBuilder(notificationText, notificationPendingIntent).build()
    }

    fun showNotification(id: Int, notificationText: String, ticker: String?) {
        val builder = createBuilder(notificationText, notificationPendingIntent)
        // A null or empty ticker leaves the builder's ticker unset.
        if (!ticker.isNullOrEmpty()) builder.setTicker(ticker)
        notificationManager.notify(id, builder.build())
    }

    private fun createBuilder(
        notificationText: String,
        contentIntent: PendingIntent
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
        setContentTitle(notificationText)
        setOngoing(true)
        setPriority(NotificationCompat.PRIORITY_LOW)
        setSmallIcon(DrawableIds.ic_location)
        setContentText(notificationText)
        setWhen(System.currentTimeMillis())
        setContentIntent(contentIntent)
    }

    companion object {
        /**
         * Serves as both the channel id and its visible name.
         */
        const val CHANNEL_ID = "location_notification_channel"
    }
}
